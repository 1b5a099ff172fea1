/*
 * Drives BrunoFilterActivity and its two adapters under Robolectric with native graphics. The
 * activity tests pass PNGs written into filesDir as the images extra and wait for the pager and
 * the Done button. They then page, rename, delete and finish, and read the result back with
 * getExtraImage. The adapter tests use a small LruCache of their own. They check that a thumbnail
 * finishing late does not land on a holder rebound to another filter, and that a recycled page
 * bitmap is not drawn.
 */
package mu.bruno.lib.docscanner.activities

import android.app.Application
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.util.LruCache
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import mu.bruno.lib.R
import mu.bruno.lib.docscanner.adapters.FilterAdapter
import mu.bruno.lib.docscanner.adapters.ImageEditAdapter
import mu.bruno.lib.docscanner.models.EditData
import mu.bruno.lib.docscanner.widgets.RenameDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrunoFilterActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun gles2() = declareGles2()

    private fun image(name: String, width: Int, height: Int): Uri {
        val file = File(app.filesDir, name)
        // Each image is a blank bitmap of the given size saved as PNG, so only its dimensions tell
        // the pages apart.
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun pagesRenamesDeletesAndReturnsOneImagePerPage() {
        val intent = Intent(app, BrunoFilterActivity::class.java)
            .putParcelableArrayListExtra("images", arrayListOf(image("a.png", 40, 60), image("b.png", 50, 30)))
        val activity = Robolectric.buildActivity(BrunoFilterActivity::class.java, intent).setup().get()
        val binding = activity.binding
        // Nothing is checked until the pager has an adapter and Done is enabled.
        waitUntil { binding.viewpager.adapter != null && binding.btnDone.isEnabled }
        // The counter shows the current page over the total, counted from 1, so the first of two
        // pages reads 1/2.
        assertEquals("1/2", binding.tvCountPage.text.toString())

        binding.ivNext.performClick()
        // After each arrow tap the test waits for the opposite arrow and Done to be enabled before
        // checking the counter.
        waitUntil { binding.ivPrevious.isEnabled && binding.btnDone.isEnabled }
        assertEquals("2/2", binding.tvCountPage.text.toString())
        binding.ivPrevious.performClick()
        waitUntil { binding.ivNext.isEnabled && binding.btnDone.isEnabled }
        assertEquals("1/2", binding.tvCountPage.text.toString())

        binding.icEditName.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The rename dialog is a fragment tagged rename, and it exists only after the looper has
        // run.
        val rename = activity.supportFragmentManager.findFragmentByTag("rename") as RenameDialog
        rename.requireView().findViewById<EditText>(R.id.brunoEtName).setText("Receipt")
        rename.requireView().findViewById<android.view.View>(R.id.brunoBtnSave).performClick()
        assertEquals("Receipt", binding.tvFileName.text.toString())
        // The new name is both shown and stored in imageData for the current page, the first.
        assertEquals("Receipt", activity.imageData[0].fileName)

        binding.icDelete.performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        // Confirming deletes the current first page, leaving the 50x30 image.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.imageData.size)
        // The last page cannot be deleted: no confirmation is asked
        binding.icDelete.performClick()
        // The latest dialog is still the earlier confirmation, which shows that no new one was
        // opened with one page left.
        assertEquals(confirm, ShadowDialog.getLatestDialog())

        binding.btnDone.performClick()
        // Finishing does not happen within the click, so the test waits for isFinishing before
        // reading the result.
        waitUntil { activity.isFinishing }
        val result = shadowOf(activity).resultIntent
        // getExtraImage reads the page URIs from the result intent, and each URI's path decodes to
        // a bitmap.
        val pages = BrunoFilterActivity.getExtraImage(result)
        assertEquals(1, pages.size)
        // The page left is the second one (50 x 30)
        assertEquals(50, BitmapFactory.decodeFile(pages[0].path).width)
    }

    private fun open(vararg pages: Uri): BrunoFilterActivity {
        val intent = Intent(app, BrunoFilterActivity::class.java).putParcelableArrayListExtra("images", arrayListOf(*pages))
        val activity = Robolectric.buildActivity(BrunoFilterActivity::class.java, intent).setup().get()
        waitUntil { activity.binding.viewpager.adapter != null && activity.binding.btnDone.isEnabled }
        return activity
    }

    @Test
    fun deletingAPageBeforeTheLastShowsTheNextOne() {
        val activity = open(image("a.png", 40, 60), image("b.png", 50, 30), image("c.png", 30, 30))
        // The pager is not laid out here, so it never announces its first page: a first page change
        // does that (it only sets the labels)
        activity.binding.ivNext.performClick()
        activity.binding.ivPrevious.performClick()
        waitUntil { activity.binding.btnDone.isEnabled }
        // With three pages and the first shown, deleting it leaves two pages and the counter stays
        // at 1/2, now showing b.
        activity.binding.icDelete.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1/2", activity.binding.tvCountPage.text.toString())
        // The page now shown (b, 50 x 30) is rendered
        waitUntil { activity.lruCache.get("FULL_Auto") != null }
        assertEquals(50, activity.lruCache.get("FULL_Auto").width)
    }

    @Test
    fun aThumbnailFinishedLateStaysOffAHolderNowShowingAnotherFilter() {
        val activity = open(image("a.png", 40, 60))
        // LruCache counts entries unless sizeOf is overridden, so this cache holds up to 21
        // bitmaps. Only Light is filled beforehand, and the holder rebound to position 3 is
        // expected to end up showing this bitmap.
        val cache = LruCache<String, Bitmap>(21)
        val light = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        cache.put("Light", light)
        // The adapter gets the activity's first original image and this cache, and its click
        // listener does nothing.
        val adapter = FilterAdapter(activity, activity.imageData[0].original, activity.imageData, cache) { _, _ -> }
        val holder = adapter.createViewHolder(activity.binding.listFilter, 0) as FilterAdapter.FilterViewHolder
        // "Original" has no thumbnail yet: it is built in the background while the list scrolls on
        adapter.bindViewHolder(holder, 0)
        // Passing the holder through a recycled-view pool resets its state before it is rebound,
        // as happens when the list scrolls.
        RecyclerView.RecycledViewPool().putRecycledView(holder)
        adapter.bindViewHolder(holder, 3)
        // Once Original is cached the background work is done. The extra 200 ms and the looper
        // idle let any result it posted run, and that result must not replace Light on the rebound
        // holder.
        waitUntil { cache.get("Original") != null }
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(light, (holder.binding.img.drawable as BitmapDrawable).bitmap)
    }

    @Test
    fun aPageWhoseBitmapWasRecycledIsNotDrawn() {
        val cache = LruCache<String, Bitmap>(21)
        val page = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888)
        cache.put("FULL_Original", page)
        // The single page's full bitmap is already in the cache under FULL_Original, so the first
        // bind can use it.
        val adapter = ImageEditAdapter(app, cache).apply { editData = arrayListOf(EditData(image("a.png", 40, 60))) }
        val holder = adapter.createViewHolder(FrameLayout(app), 0) as ImageEditAdapter.ImageViewHolder
        adapter.bindViewHolder(holder, 0)
        // The second bind meets a recycled bitmap in the cache. The draw that follows would throw
        // if that bitmap were still set on the view, because Canvas refuses recycled bitmaps.
        page.recycle()
        adapter.bindViewHolder(holder, 0)
        holder.binding.imgView.draw(Canvas(Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888)))
    }
}
