/*
 * The screen reads and writes the shared BufferedImagesHelper list, and the pager's current item
 * is the index into that list. rotate replaces the current entry with a turned copy and rebuilds
 * the pages. autoCrop writes detected corners into the page's overlay. save warps every bitmap to
 * its corners and writes each result to a file URI. The slow work runs in an IO coroutine, and the
 * views are only touched again after switching back to the main dispatcher. The banner container
 * is handed to the optional BScanner.onLoadBanner callback.
 */
package mu.bruno.lib.docscanner.activities

import android.content.Intent
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mu.bruno.lib.databinding.ActivityCapturedMultiImagesBinding
import mu.bruno.lib.docscanner.BScanner
import mu.bruno.lib.docscanner.adapters.CapturedImagesAdapter
import mu.bruno.lib.docscanner.helper.BufferedImagesHelper
import mu.bruno.lib.docscanner.helper.BufferedImagesHelper.BufferedImage
import mu.bruno.lib.docscanner.helper.Constants
import mu.bruno.lib.docscanner.helper.PhotoUtils
import mu.bruno.lib.docscanner.helper.toUri
import mu.bruno.lib.docscanner.tensorflow.TensorFlowHelper
import mu.bruno.lib.nt.RP

/**
 * The crop screen for the images in BufferedImagesHelper: each page shows its corner polygon, which
 * can be dragged, rotated with the image, or set by auto-crop. Save cuts every page to its polygon
 * and returns the images as "uri_result"; cancel returns nothing.
 */
class CapturedMultiImagesActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCapturedMultiImagesBinding
    private lateinit var adapter: CapturedImagesAdapter
    private val helper = BufferedImagesHelper.INSTANCE()
    /**
     * This is read live from the pager, so it is always the page on screen when the click runs.
     */
    private val current: Int
        get() = binding.capturedImagesViewPager.currentItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCapturedMultiImagesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        adapter = CapturedImagesAdapter(this, helper, binding.capturedImagesViewPager)
        binding.capturedImagesViewPager.adapter = adapter
        binding.capturedImagesViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showCount()
        })
        // The page counter row is hidden when at most one image is buffered; showCount still fills
        // its text.
        if (helper.bufferedImages.size <= 1) binding.lnlCount.visibility = View.GONE
        showCount()

        // ViewPager clamps the item to the page range, so Next on the last page and Previous on
        // the first change nothing.
        binding.ivNext.setOnClickListener { binding.capturedImagesViewPager.currentItem = current + 1 }
        binding.ivPrevious.setOnClickListener { binding.capturedImagesViewPager.currentItem = current - 1 }
        binding.btnCancelCrop.setOnClickListener { finish() }
        binding.capturedImagesRotateCButton.setOnClickListener { rotate(Constants.CLOCK_WISE_ROTATION_DEGREES) }
        binding.capturedImagesRotateAcButton.setOnClickListener { rotate(Constants.ANTI_CLOCK_WISE_ROTATION_DEGREES) }
        binding.capturedImagesAutoCropButton.setOnClickListener { autoCrop() }
        binding.btnSave.setOnClickListener { save() }
        BScanner.onLoadBanner?.invoke(binding.bannerAd)
    }

    private fun showCount() {
        // The index is zero-based, so the first of three pages shows "1/3".
        binding.tvCountPage.text = "${current + 1}/${helper.bufferedImages.size}"
    }

    /** The corners the user sees: the page's overlay once it is shown, else the buffered ones. */
    private fun pointsOf(image: BufferedImage): Map<Int, PointF> = image.polygonView?.points ?: image.points

    private fun rotate(degrees: Int) {
        if (helper.bufferedImages.isEmpty()) return
        val position = current
        val image = helper.bufferedImages[position]
        // The corners are turned by the same degrees as the bitmap, so they stay on the same
        // content.
        val points = PhotoUtils.rotatePolygonViewPoints(pointsOf(image), degrees)
        // A new entry keeps the original and modified images and takes the turned corners. The
        // turned bitmap goes into editedBitmap, so modifiedImage itself stays unturned.
        val rotated = BufferedImage(image.originalImage, image.modifiedImage, points)
        rotated.editedBitmap = PhotoUtils.rotateImage(image.editedBitmap ?: image.modifiedImage, degrees)
        rotated.polygonView = image.polygonView?.apply { this.points = points }
        // The turns add up modulo 360, so a turn of 90 from 270 gives 0.
        rotated.rotation = (image.rotation + degrees) % 360
        helper.updateImageAt(position, rotated)
        // Setting the adapter again rebuilds the pages, so this one shows the turned image
        binding.capturedImagesViewPager.adapter = adapter
        // Setting the adapter moves the pager back to the first page, so the saved position is
        // restored.
        binding.capturedImagesViewPager.currentItem = position
    }

    private fun autoCrop() {
        if (helper.bufferedImages.isEmpty()) return
        // The entry is taken before the coroutine starts, so the result goes to the page that was
        // shown at the tap even if the user swipes meanwhile.
        val image = helper.bufferedImages[current]
        binding.loadingSiu.visibility = View.VISIBLE
        CoroutineScope(Dispatchers.IO).launch {
            // Without the model or the native library no corners are found: the whole page is kept
            val corners = runCatching {
                TensorFlowHelper().findRectPoint(this@CapturedMultiImagesActivity, image.editedBitmap ?: image.modifiedImage, false)
            }.getOrDefault(emptyList())
            // The model returns a flat x, y list, and chunked(2) pairs it into one PointF per
            // corner.
            val points = PhotoUtils.getPointFMap(corners.chunked(2).map { PointF(it[0], it[1]) })
            withContext(Dispatchers.Main) {
                binding.loadingSiu.visibility = View.GONE
                // When the page has no overlay yet, the found corners are not stored anywhere.
                image.polygonView?.points = points
            }
        }
    }

    private fun save() {
        binding.loadingSiu.visibility = View.VISIBLE
        // The button stays disabled until the activity finishes, so a second tap can't start a
        // second save.
        binding.btnSave.isEnabled = false
        CoroutineScope(Dispatchers.IO).launch {
            val uris = ArrayList<Uri>()
            // The pages are processed in list order, so the URIs come back in page order.
            for (image in helper.bufferedImages) {
                val bitmap = image.editedBitmap ?: image.modifiedImage
                // An invalid polygon falls back to the whole page
                val points = PhotoUtils.getPointFMap(PhotoUtils.toListOfPointF(pointsOf(image))?.filterNotNull() ?: emptyList())
                // The corners are stored as fractions; they are passed with this bitmap's width
                // and height to getRealPoints before the perspective warp.
                val cropped = RP.perspectiveTransformation(bitmap, PhotoUtils.getRealPoints(points, bitmap.width, bitmap.height))
                // A page whose file write fails gives a null URI and is left out, so the list can
                // be shorter than the page count.
                cropped.toUri(this@CapturedMultiImagesActivity)?.let { uris.add(it) }
            }
            withContext(Dispatchers.Main) {
                // RESULT_OK is set even when no URI was written.
                setResult(RESULT_OK, Intent().putParcelableArrayListExtra("uri_result", uris))
                finish()
            }
        }
    }
}
