/*
 * Hosts a document-scanner editing screen that takes a list of image Uris from the launching
 * Intent, lets the user pick a filter for each page, adjust contrast, brightness and sharpen,
 * crop, rename or delete pages, and returns the processed images as Uris. Pages live in imageData
 * as EditData entries shown through a ViewPager2, while a shared LruCache holds the full-size
 * render of the visible page under a key built from "FULL_" and the filter's displayedName. Two
 * LiveData values drive the UI: currentFilterObserver switches buttons on and off during
 * processing and records the chosen filter, and modeObserver toggles between the filter list and
 * the GPU preview used for adjustments. onCreate must fill images from the Intent before
 * initViews, since the initial render, the adapters, the page callback and the observers are all
 * built from that list.
 */
package mu.bruno.lib.docscanner.activities

import android.app.AlertDialog
import android.content.ComponentCallbacks2
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.LruCache
import android.view.View
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mu.bruno.lib.R
import mu.bruno.lib.databinding.ActivityBrunoFilterBinding
import mu.bruno.lib.docscanner.BScanner
import mu.bruno.lib.docscanner.adapters.FilterAdapter
import mu.bruno.lib.docscanner.adapters.ImageEditAdapter
import mu.bruno.lib.docscanner.filters.Filter
import mu.bruno.lib.docscanner.gpufilters.AdjustableAiFilter
import mu.bruno.lib.docscanner.gpufilters.GPUImageBrightnessFilter
import mu.bruno.lib.docscanner.gpufilters.GPUImageSharpenFilter
import mu.bruno.lib.docscanner.gpufilters.MyGPUContrastFilter
import mu.bruno.lib.docscanner.helper.BufferedImagesHelper
import mu.bruno.lib.docscanner.helper.disable
import mu.bruno.lib.docscanner.helper.enable
import mu.bruno.lib.docscanner.helper.toBitmap
import mu.bruno.lib.docscanner.helper.toUri
import mu.bruno.lib.docscanner.models.EditData
import mu.bruno.lib.docscanner.widgets.DismissDialog
import mu.bruno.lib.docscanner.widgets.RenameDialog
import java.text.SimpleDateFormat
import java.util.Locale

class BrunoFilterActivity : AppCompatActivity() {
    /**
     * Static members shared by every instance of the screen, so isLoading and timestamp outlive
     * one Activity and are seen by any new one.
     */
    companion object {
        /**
         * The result and input extras use the same key string, so a caller reads the returned Uris
         * under the same name it used to send them.
         */
        const val EXTRAS_IMAGE_RESULT: String = "images"
        const val EXTRAS_IMAGE_URI: String = "images"
        /**
         * Set to true by disableButton and false by enableButton; onPageSelected reads it to skip
         * page updates while a render is running.
         */
        var isLoading: Boolean = false
        var timestamp = 0L
        /**
         * Reads the Uri list from an Intent under EXTRAS_IMAGE_URI, using the typed overload on
         * API 33 and later, and returns an empty list rather than null when the extra is absent.
         */
        fun getExtraImage(intent: Intent): ArrayList<Uri> {
            val listImage = arrayListOf<Uri>()
            val images =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) intent.getParcelableArrayListExtra(
                    EXTRAS_IMAGE_URI
                ) else intent.getParcelableArrayListExtra(EXTRAS_IMAGE_URI, Uri::class.java)
            listImage.addAll(images ?: arrayListOf())
            return listImage
        }
    }

    /**
     * Holds at most one loading popup; showLoading dismisses any earlier one first, so a second
     * call never stacks two popups.
     */
    var sLoadingPopupView: BasePopupView? = null
    lateinit var binding: ActivityBrunoFilterBinding
    var images = arrayListOf<Uri>()
    var fileName = ""
    /**
     * Whether the screen shows the filter list or the adjustment panel; the observer in
     * initListener maps it to view visibility and to the switcher child.
     */
    var modeObserver = MutableLiveData(Mode.FILTER)
    /**
     * Carries both real filter modes and the pseudo modes LOADING, LOADING_DL and LOADING_DL_DONE,
     * which initListener uses to disable or re-enable the controls.
     */
    var currentFilterObserver = MutableLiveData(Filter.Mode.SUPER_DOCS)
    lateinit var filterAdapter: FilterAdapter
    lateinit var imageAdapter: ImageEditAdapter
    /**
     * One EditData per page, in the same order as images; deleting or cropping a page must update
     * both lists at the same index.
     */
    var imageData = arrayListOf<EditData>()
    /**
     * Index of the page shown in the pager; every per-page edit below reads imageData and images
     * at this index.
     */
    val current: Int
        get() {
            return binding.viewpager.currentItem
        }


    /**
     * Shows a modal loading popup that back can close but outside taps cannot; the shadow backdrop
     * is drawn only when hasShadow is true.
     */
    fun showLoading(style: LoadingPopupView.Style, hasShadow: Boolean) {
        dismissLoading()
        sLoadingPopupView =
            XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .hasShadowBg(hasShadow)
                .asLoading(
                    getString(R.string.loading),
                    style,
                ).show()
    }

    fun dismissLoading() {
        if (sLoadingPopupView != null) {
            sLoadingPopupView!!.dismiss()
            sLoadingPopupView = null
        }
    }

    private var myCropLauncher: ActivityResultLauncher<Intent>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stamps the start time into the shared companion field and resets the chosen filter to
        // SUPER_DOCS before any view or render reads it.
        timestamp = System.currentTimeMillis()
        currentFilter = Filter.Mode.SUPER_DOCS
        binding = ActivityBrunoFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableEdgeToEdge()
        // Pads the root view by the system bar insets, so that after enableEdgeToEdge the content
        // is not drawn under the status or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // The crop screen returns its output as a Uri list under "uri_result"; only the first Uri
        // is used, and it replaces the current page's original in both lists before that page is
        // rendered again. A cancelled result or an empty list leaves the page unchanged.
        myCropLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    if (result.data != null) {
                        val imageUris =
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                result.data?.getParcelableArrayListExtra<Uri>("uri_result")
                            } else {
                                result.data?.getParcelableArrayListExtra(
                                    "uri_result",
                                    Uri::class.java,
                                )
                            }
                        if (imageUris?.isNotEmpty() == true) {
                            val uri = imageUris[0]
                            imageData[current].original = uri
                            images[current] = uri
                            updateNewUri()
                        }
                    }
                }
            }

        // initIntentData must run first, because initViews reads images for the page counter and
        // builds imageData from it.
        initIntentData()
        initViews()
    }

    var currentFilter = Filter.Mode.SUPER_DOCS
    /**
     * Drops all cached renders only at TRIM_MEMORY_RUNNING_LOW; other trim levels keep the cache.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            lruCache.evictAll()
        }

    }

    /**
     * The page counter always starts at 1, and the previous/next bar is hidden when there is only
     * one page, since there is nothing to step to.
     */
    private fun initViews() {
        binding.tvCountPage.text = "1/" + images.size
        if (images.size <= 1) {
            binding.layoutNextPre.visibility = View.GONE
        }
        binding.tvFileName.text = fileName
        initBitmaps()
        initAdjustDetailViews()
        initViewClick()
        BScanner.onLoadBanner?.invoke(binding.bannerAd)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * LruCache counts each entry as 1 unless sizeOf is overridden, so this holds up to 21 bitmaps;
     * the code here clears it before storing the visible page's full render, and the adapters
     * receive the same instance.
     */
    val lruCache = LruCache<String, Bitmap>(21)
    /**
     * Values of the current page taken when the adjust panel opens; cancel restores the preview
     * from them, and accept compares against them to decide whether a new render is needed.
     */
    var lastContrast = Filter.DEFAULT_CONTRAST
    var lastBrightness = Filter.DEFAULT_BRIGHTNESS
    var lastSharpen = Filter.DEFAULT_SHARPEN
    private fun initAdjustDetailViews() {
        // Cancel returns to filter mode without touching imageData, then puts the preview filters
        // back to the values saved at opening and moves the seekbars back to the page's stored
        // values.
        binding.btnCancelAdjust.setOnClickListener {
            modeObserver.value = Mode.FILTER
            val data = imageData[binding.viewpager.currentItem]
            // Filter strength is the progress divided by 100, so a progress of 50 sets 0.5f.
            previewFilter.filters.forEach { filter ->
                when (filter) {
                    is MyGPUContrastFilter -> {
                        filter.setFilterValue(lastContrast.toFloat() / 100)
                    }

                    is GPUImageBrightnessFilter -> {
                        filter.setFilterValue(lastBrightness.toFloat() / 100)
                    }

                    is GPUImageSharpenFilter -> {
                        filter.setFilterValue(lastSharpen.toFloat() / 100)
                    }
                }
            }

            binding.seekbarContrast.progress = data.detail.contrast
            binding.seekbarBrightness.progress = data.detail.brightness
            binding.seekbarSharpen.progress = data.detail.sharpen
        }
        binding.seekbarContrast.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekbar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags push values, so the progress set in openAdjust and on cancel
                // does not re-apply the filter; openAdjust sets the labels itself.
                if (fromUser) {
                    binding.contrastValue.text = seekbar.progress.toString()
                    // The preview group is searched by filter type on each drag, so the group may
                    // hold its filters in any order; if no such filter is present, only the label
                    // changes before the preview is redrawn.
                    val filter = previewFilter.filters.find { it is MyGPUContrastFilter }
                    if (filter != null) {
                        (filter as AdjustableAiFilter).setFilterValue(seekbar.progress.toFloat() / 100)
                    }
                    binding.gpuImage.requestRender()
                }
            }

            override fun onStartTrackingTouch(seekbar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekbar: SeekBar) {

            }

        })
        binding.seekbarBrightness.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekbar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    binding.brightnessValue.text = seekbar.progress.toString()
                    val filter = previewFilter.filters.find { it is GPUImageBrightnessFilter }
                    if (filter != null) {
                        (filter as GPUImageBrightnessFilter).setFilterValue(seekbar.progress.toFloat() / 100)
                    }
                    binding.gpuImage.requestRender()
                }
            }

            override fun onStartTrackingTouch(seekbar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekbar: SeekBar) {

            }

        })
        binding.seekbarSharpen.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekbar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    binding.sharpenValue.text = seekbar.progress.toString()
                    val filter = previewFilter.filters.find { it is GPUImageSharpenFilter }
                    if (filter != null) {
                        (filter as GPUImageSharpenFilter).setFilterValue(seekbar.progress.toFloat() / 100)
                    }

                    binding.gpuImage.requestRender()
                }
            }

            override fun onStartTrackingTouch(seekbar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekbar: SeekBar) {

            }

        })
        // Stores the seekbar values on the current page only, or on every page when the
        // apply-to-all box is checked. Pages other than the current one pick up their new values
        // only when they are next rendered, on page change or on save.
        binding.btnAcceptAdjust.setOnClickListener {
            if (!binding.checkboxApplyToAll.isChecked) {
                imageData[current].detail.contrast =
                    binding.seekbarContrast.progress
                imageData[current].detail.brightness =
                    binding.seekbarBrightness.progress
                imageData[current].detail.sharpen =
                    binding.seekbarSharpen.progress
            } else {
                imageData.forEach {
                    it.detail.contrast = binding.seekbarContrast.progress
                    it.detail.brightness = binding.seekbarBrightness.progress
                    it.detail.sharpen = binding.seekbarSharpen.progress
                }
            }
            modeObserver.value = Mode.FILTER
            // Re-render only when the adjustment values changed
            if (imageData[current].detail.contrast != lastContrast || imageData[current].detail.brightness != lastBrightness ||
                imageData[current].detail.sharpen != lastSharpen
            ) {
                updateCurrent(imageData[current])
            }
        }
    }

    /**
     * Renders the given page's original with the chosen filter and that page's adjustments, then
     * makes that render the only cache entry.
     */
    private fun updateCurrent(imgData: EditData) {
        // Update new image
        val contrast = imgData.detail.contrast
        val brightness = imgData.detail.brightness
        val sharpen = imgData.detail.sharpen
        // The target is captured before LOADING is posted, because the observer in initListener
        // writes each posted non-download mode into currentFilter, including LOADING; posting
        // target again in the callback restores it.
        val target = currentFilter
        currentFilterObserver.value = Filter.Mode.LOADING
        Filter.Builder(target)
            .with(imgData.original, this, false)
            .params(contrast, brightness, sharpen)
            .process {
                lruCache.evictAll()
                lruCache.put("FULL_" + target.displayedName, it)
                currentFilterObserver.value = target
            }
    }

    /**
     * Does the same render as updateCurrent for the current page after a crop, and also hands the
     * new original to the filter list so its previews are rebuilt from the cropped image.
     */
    private fun updateNewUri() {
        val contrast = imageData[current].detail.contrast
        val brightness = imageData[current].detail.brightness
        val sharpen = imageData[current].detail.sharpen
        val target = currentFilter

        currentFilterObserver.value = Filter.Mode.LOADING
        Filter.Builder(target)
            .with(imageData[current].original, this, false)
            .params(contrast, brightness, sharpen)
            .process {
                lruCache.evictAll()
                lruCache.put("FULL_" + target.displayedName, it)
                currentFilterObserver.value = target
                filterAdapter.setNewBitmap(imageData[current].original)
                filterAdapter.notifyDataSetChanged()
            }
    }

    private fun initViewClick() {
        binding.icBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Every back press, including the toolbar arrow, opens a discard dialog; confirming defers
        // to BScanner.onBackAction when one is set and otherwise closes the screen without a
        // result.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val dialog = DismissDialog()
                dialog.setOnDiscard {
                    if (BScanner.onBackAction != null) {
                        BScanner.onBackAction?.onActionBack(this@BrunoFilterActivity)
                    } else {
                        finish()
                    }
                }
                dialog.show(supportFragmentManager, "dismiss")
            }

        })
        // Next and previous move the pager one step within range; swiping is turned off in
        // initBitmaps, so these buttons are the only way to change pages.
        binding.ivNext.setOnClickListener {
            if (binding.viewpager.currentItem < imageData.size - 1) {
                binding.viewpager.currentItem = binding.viewpager.currentItem + 1
            }

        }
        binding.ivPrevious.setOnClickListener {
            if (binding.viewpager.currentItem > 0) {
                binding.viewpager.currentItem = binding.viewpager.currentItem - 1
            }
        }
        binding.btnAdjust.setOnClickListener {
            modeObserver.value = Mode.ADJUST
        }
        binding.btnCrop.setOnClickListener {
            sendToCrop()
        }
        binding.btnDone.setOnClickListener {
            applyAndFinish()
        }
        binding.icDelete.setOnClickListener {
            // The last remaining page cannot be deleted; the icon is dimmed to 0.4 alpha in that
            // state and the click does nothing.
            if (imageData.size <= 1) return@setOnClickListener
            val builder = AlertDialog.Builder(
                this@BrunoFilterActivity,
            )
            builder.setMessage(resources.getString(R.string.confirm_delete))
            builder.setPositiveButton(
                resources.getString(R.string.ok),
            ) { _: DialogInterface?, _: Int ->
                val removed = current
                imageData.removeAt(current)
                images.removeAt(current)
                lruCache.evictAll()
                imageAdapter.notifyItemRemoved(binding.viewpager.currentItem)
                // Removing the last page moves the pager on its next layout, which calls
                // onPageSelected. Otherwise the index stays and the next page takes it unannounced.
                if (removed < imageData.size) pageChangeCallback?.onPageSelected(removed)
                // For example, going from 3 pages to 2 keeps the icon at full alpha, while going
                // from 2 to 1 dims it.
                binding.icDelete.alpha = if (imageData.size > 1) 1f else 0.4f
            }
            builder.setNegativeButton(
                resources.getString(R.string.cancel),
            ) { _, _ ->
            }
            builder.create().show()
        }
        // The rename dialog starts with the current page's name, and the new name goes only to
        // that page and the title label.
        binding.icEditName.setOnClickListener {
            val dialog = RenameDialog()
            dialog.currentName = imageData[current].fileName
            dialog.setOnNewNameAvailable {
                imageData[current].fileName = it
                binding.tvFileName.text = it
            }
            dialog.show(supportFragmentManager, "rename")
        }
    }

    /**
     * Hides and clears the banner, locks the controls, and renders every page on an IO coroutine,
     * then returns the Uri list with RESULT_OK on the main thread.
     */
    private fun applyAndFinish() {
        binding.bannerAd.isVisible = false
        binding.bannerAd.removeAllViews()
        currentFilterObserver.value = Filter.Mode.LOADING_DL
        showLoading(LoadingPopupView.Style.Spinner, true)
        CoroutineScope(Dispatchers.IO).launch {
            val arr = arrayListOf<Uri>()
            var saved: Uri? = null
            // Pages are handled in order, and arr keeps page order except for pages whose Uri
            // conversion returns null, which are left out.
            imageData.forEachIndexed { index, data ->
                if (index == 0) {
                    // On the first iteration the cached full render of the chosen filter is
                    // written out once; since the cache holds the visible page's render, that Uri
                    // stands in for the current page when the loop reaches it.
                    val fullBitmap = lruCache.get("FULL_" + currentFilter.displayedName)
                    if (fullBitmap != null) {
                        saved = fullBitmap.toUri(this@BrunoFilterActivity)
                        lruCache.evictAll()
                    }
                }
                // When the cached render was missing, saved stays null and the current page is
                // rendered from scratch like the others.
                if (index == current && saved != null) {
                    arr.add(saved!!)
                    return@forEachIndexed
                }
                // Every other page is rendered at full size with the chosen filter and its own
                // stored adjustments, blocking this IO coroutine until done.
                val uri =
                    Filter.Builder(currentFilter)
                        .with(
                            data.original,
                            this@BrunoFilterActivity,
                            false
                        )
                        .params(
                            data.detail.contrast, data.detail.brightness,
                            data.detail.sharpen
                        )
                        .processFullAsynchronous().toUri(this@BrunoFilterActivity)
                if (uri != null) arr.add(uri)
            }
            // Results are delivered on the main thread because dismissing the popup, setResult and
            // finish all touch the Activity.
            withContext(Dispatchers.Main) {
                dismissLoading()
                lruCache.evictAll()
                val intent = Intent()
                intent.putParcelableArrayListExtra(
                    EXTRAS_IMAGE_RESULT,
                    arr,
                )
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Puts the current page into the shared buffer as both images of a pair and opens the
     * multi-image screen for cropping; the result comes back through myCropLauncher.
     */
    private fun sendToCrop() {
        val helper = BufferedImagesHelper.INSTANCE()
        helper.clearBufferedImages()
        val detail = imageData[binding.viewpager.currentItem].detail
        // The cached render is reused only when it is stored under the ORIGINAL mode and the page
        // still has default adjustments; otherwise the original Uri is decoded on an IO thread
        // while the controls stay locked.
        val bitmapOrigin = lruCache.get("FULL_" + Filter.Mode.ORIGINAL.displayedName)
        if (bitmapOrigin != null && detail.contrast == Filter.DEFAULT_CONTRAST && detail.brightness == Filter.DEFAULT_BRIGHTNESS && detail.sharpen == Filter.DEFAULT_SHARPEN) {
            helper.addImageToBuffer(bitmapOrigin, bitmapOrigin)
            myCropLauncher?.launch(
                Intent(
                    this@BrunoFilterActivity,
                    CapturedMultiImagesActivity::class.java,
                ),
            )
            return
        }
        currentFilterObserver.value = Filter.Mode.LOADING_DL
        CoroutineScope(Dispatchers.IO).launch {
            val bitmap =
                imageData[binding.viewpager.currentItem].original.toBitmap(this@BrunoFilterActivity)
            helper.addImageToBuffer(bitmap, bitmap)
            withContext(Dispatchers.Main) {
                currentFilterObserver.value = Filter.Mode.LOADING_DL_DONE
                myCropLauncher?.launch(
                    Intent(
                        this@BrunoFilterActivity,
                        CapturedMultiImagesActivity::class.java,
                    ),
                )
            }
        }
    }

    /**
     * Kept so the delete handler can call onPageSelected directly when a removal leaves the
     * selected index unchanged.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * A single group holding the three adjustment filters, reused by the GPU preview and by the
     * seekbar and cancel handlers.
     */
    private var previewFilter: GPUImageFilterGroup
    private var filterGroup = arrayListOf<GPUImageFilter>(
        MyGPUContrastFilter(),
        GPUImageBrightnessFilter(),
        GPUImageSharpenFilter()
    )

    /**
     * Kotlin runs initializers in textual order, so this block must stay below filterGroup to see
     * the list already built.
     */
    init {
        previewFilter = GPUImageFilterGroup(filterGroup)
    }

    private fun initBitmaps() {
        // Each Uri becomes a fresh EditData; the code below reads imageData[0], so it expects at
        // least one Uri.
        if (images.isNotEmpty()) {
            imageData = ArrayList(
                images.map {
                    EditData(it)
                },
            )
        }

        binding.tvFileName.text = imageData[0].fileName
        if (imageData.size <= 1) {
            binding.icDelete.alpha = 0.4f
        }

        // Renders page 0 with default adjustments on IO and caches it before any adapter exists,
        // so the pager's first page can find its bitmap in the cache.
        CoroutineScope(Dispatchers.IO).launch {
            val bitmap =
                Filter.Builder(currentFilter)
                    .with(imageData[0].original, this@BrunoFilterActivity)
                    .params(Filter.DEFAULT_CONTRAST, Filter.DEFAULT_BRIGHTNESS, Filter.DEFAULT_SHARPEN)
                    .processFullAsynchronous()
            lruCache.put("FULL_" + currentFilter.displayedName, bitmap)
            withContext(Dispatchers.Main) {
                // Tapping a filter marks it selected and posts its mode, which the observer then
                // stores as currentFilter.
                filterAdapter = FilterAdapter(
                    this@BrunoFilterActivity,
                    imageData[0].original,
                    imageData,
                    lruCache,
                ) { mode, pos ->
                    filterAdapter.updateSelected(pos)
                    currentFilterObserver.value = mode
                }
                binding.listFilter.layoutManager =
                    LinearLayoutManager(this@BrunoFilterActivity, LinearLayoutManager.HORIZONTAL, false)
                binding.listFilter.adapter = filterAdapter

                imageAdapter = ImageEditAdapter(this@BrunoFilterActivity, lruCache)
                imageAdapter.editData = imageData
                binding.viewpager.adapter = imageAdapter
                // Swiping is off and one page is kept on each side of the visible page.
                binding.viewpager.isUserInputEnabled = false
                binding.viewpager.offscreenPageLimit = 1
                binding.viewpager.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    // The first onPageSelected after registration only updates the labels, because
                    // page 0 has already been rendered above.
                    private var firstLoad = true

                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Skip while a filter is being processed
                        if (isLoading) return
                        binding.tvFileName.text = imageData[position].fileName
                        binding.tvCountPage.text = "" + (position + 1) + "/" + imageData.size
                        if (position == 0) {
                            binding.ivPrevious.disable()
                        } else {
                            binding.ivPrevious.enable()
                        }
                        if (position == imageData.size - 1) {
                            binding.ivNext.disable()
                        } else {
                            binding.ivNext.enable()
                        }
                        // Labels and arrow states are updated on every selection, including the
                        // first; for a 3-page list, selecting position 2 shows "3/3" and disables
                        // next.
                        if (firstLoad) {
                            firstLoad = false
                            return
                        }
                        // The cache is cleared before the render, so only the newly selected
                        // page's full render is stored; the target is captured for the same reason
                        // as in updateCurrent.
                        lruCache.evictAll()
                        val target = currentFilter
                        currentFilterObserver.value = Filter.Mode.LOADING_DL
                        Filter.Builder(target)
                            .with(imageData[position].original, this@BrunoFilterActivity)
                            .params(
                                imageData[position].detail.contrast,
                                imageData[position].detail.brightness,
                                imageData[position].detail.sharpen,
                            )
                            .process { bmp ->
                                lruCache.put("FULL_" + target.displayedName, bmp)
                                currentFilterObserver.value = Filter.Mode.LOADING_DL_DONE
                                imageAdapter.notifyItemChanged(position)
                                filterAdapter.setNewBitmap(imageData[position].original)
                                filterAdapter.current = target.ordinal
                                filterAdapter.notifyDataSetChanged()
                            }
                    }
                }.also { pageChangeCallback = it })
                initListener()
            }
        }
    }

    /**
     * Locks navigation, save, crop, adjust and the filter list while a render runs, and raises the
     * shared isLoading flag that onPageSelected checks.
     */
    private fun disableButton() {
        binding.ivNext.disable()
        binding.ivPrevious.disable()
        binding.btnDone.disable()
        binding.btnCrop.disable()
        binding.btnAdjust.disable()
        binding.listFilter.disable()
        isLoading = true
    }

    private fun enableButton() {
        binding.ivNext.enable()
        binding.ivPrevious.enable()
        binding.btnDone.enable()
        binding.btnCrop.enable()
        binding.btnAdjust.enable()
        binding.listFilter.enable()
        isLoading = false
    }

    /**
     * Loads the current page rendered with the chosen filter but default adjustments into the GPU
     * preview, then applies the page's stored adjustments through previewFilter, so changes are
     * previewed live on top of that render.
     */
    private fun openAdjust() {
        val currentPosition = binding.viewpager.currentItem
        if (currentPosition < imageData.size) {
            val data = imageData[currentPosition]
            Filter.Builder(currentFilter)
                .with(data.original, this@BrunoFilterActivity, false)
                .params(Filter.DEFAULT_CONTRAST, Filter.DEFAULT_BRIGHTNESS, Filter.DEFAULT_SHARPEN)
                .process { originalBitmap ->
                    binding.gpuImage.setImage(originalBitmap)
                    binding.gpuImage.filter = previewFilter
                }
            // These copies are what cancel restores and what accept compares against.
            lastContrast = data.detail.contrast
            lastBrightness = data.detail.brightness
            lastSharpen = data.detail.sharpen
            previewFilter.filters.forEach { filter ->
                when (filter) {
                    is MyGPUContrastFilter -> {
                        filter.setFilterValue(lastContrast.toFloat() / 100)
                    }

                    is GPUImageBrightnessFilter -> {
                        filter.setFilterValue(lastBrightness.toFloat() / 100)
                    }

                    is GPUImageSharpenFilter -> {
                        filter.setFilterValue(lastSharpen.toFloat() / 100)
                    }
                }
            }

            // Setting progress in code reports fromUser false, so the listeners ignore it, and the
            // labels are filled here instead.
            binding.seekbarContrast.progress = data.detail.contrast
            binding.seekbarBrightness.progress = data.detail.brightness
            binding.seekbarSharpen.progress = data.detail.sharpen
            binding.contrastValue.text = data.detail.contrast.toString()
            binding.brightnessValue.text = data.detail.brightness.toString()
            binding.sharpenValue.text = data.detail.sharpen.toString()
        }
    }

    /**
     * Both observers are registered only once the adapters exist, since the filter observer calls
     * imageAdapter.
     */
    private fun initListener() {
        currentFilterObserver.observe(this@BrunoFilterActivity) { mode ->
            val currentPage = binding.viewpager.currentItem
            // Skips updates when the pager index is past the end of the list, for example briefly
            // after a delete.
            if (currentPage >= imageData.size) return@observe
            // LOADING_DL and LOADING_DL_DONE only lock and unlock the controls; every other mode
            // also becomes currentFilter and refreshes the visible page.
            if (mode == Filter.Mode.LOADING_DL) {
                disableButton()
            } else if (mode == Filter.Mode.LOADING_DL_DONE) {
                enableButton()
            } else {
                if (mode != Filter.Mode.LOADING) {
                    enableButton()
                } else {
                    disableButton()
                }
                currentFilter = mode
                imageAdapter.notifyItemChanged(currentPage)
            }
        }
        // FILTER shows the pager and filter list, ADJUST shows the GPU preview and adjustment
        // panel; openAdjust runs each time ADJUST is posted.
        modeObserver.observe(this@BrunoFilterActivity) { mode ->
            if (mode == Mode.ADJUST) {
                binding.listFilter.visibility = View.GONE
                binding.layoutAdjust.visibility = View.VISIBLE
                binding.layoutNextPre.visibility = View.GONE
                binding.gpuPreviewLayout.visibility = View.VISIBLE
                binding.viewpager.visibility = View.GONE
                openAdjust()
            } else {
                binding.listFilter.visibility = View.VISIBLE
                binding.layoutAdjust.visibility = View.GONE
                binding.layoutNextPre.visibility = View.VISIBLE
                binding.gpuPreviewLayout.visibility = View.GONE
                binding.viewpager.visibility = View.VISIBLE
            }
            // The switcher child follows enum order: FILTER selects child 0 and ADJUST child 1.
            binding.switcher.displayedChild = mode.ordinal
        }
    }

    /**
     * Drops cached bitmaps before the Activity is torn down.
     */
    override fun onDestroy() {
        lruCache.evictAll()
        super.onDestroy()
    }

    /**
     * Copies the incoming Uris into images, ignoring a missing or empty extra, and builds a
     * default file name from the current time.
     */
    private fun initIntentData() {
        val uris = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableArrayListExtra<Uri>(EXTRAS_IMAGE_URI) else intent.getParcelableArrayListExtra(
            EXTRAS_IMAGE_URI,
            Uri::class.java,
        )
        if (uris != null && uris.isNotEmpty()) {
            images.addAll(uris)
        }
        // Formats the time as day-month-year-hours:minutes:seconds in the device locale, so the
        // name changes each second.
        val date = SimpleDateFormat("dd-MM-yyyy-HH:mm:ss", Locale.getDefault())
            .format(System.currentTimeMillis())
        fileName = "Scan-$date"
    }

    /**
     * The order matters: ordinal is used as the switcher child index.
     */
    enum class Mode {
        FILTER, ADJUST
    }
}
