/*
 * Robolectric tests of the crop screen, CapturedMultiImagesActivity. A page reaches it either from
 * the filter screen's crop button or straight from the BufferedImagesHelper buffer. The test finds
 * its corner polygon after a frame is drawn, moves the corners with synthetic touch gestures, then
 * taps save and decodes the first returned URI as a file. Native graphics mode makes bitmaps hold,
 * compress and decode real pixels, which the size and colour checks need. Each wait idles the main
 * looper between checks.
 */
package mu.bruno.lib.docscanner.activities

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import mu.bruno.lib.R
import mu.bruno.lib.docscanner.helper.BufferedImagesHelper
import mu.bruno.lib.docscanner.widgets.PolygonView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CapturedMultiImagesActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Robolectric gives each test a fresh application, so the OpenGL ES 2 claim is made again
     * before every test.
     */
    @Before
    fun gles2() = declareGles2()

    /** The corner polygon of the page on screen, once the page's image is drawn. */
    private fun polygon(activity: Activity): PolygonView {
        var found: PolygonView? = null
        // Retried until a PolygonView with a nonzero width exists, since drag scales its fractions
        // by that width; when the holder has several, the last child is used.
        waitUntil {
            val holder = activity.findViewById<FrameLayout>(R.id.item_captured_image_holder_layout)
            // Robolectric lays views out but draws nothing: draw a frame as the screen would
            val root = activity.window.decorView
            root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
            found = (0 until (holder?.childCount ?: 0)).map { holder.getChildAt(it) }.filterIsInstance<PolygonView>().lastOrNull()
            found != null && found!!.width > 0
        }
        return found!!
    }

    /** Drags a corner of [polygon] from one fraction of the image to another. */
    private fun drag(polygon: PolygonView, from: PointF, to: PointF) {
        // Fractions are of the polygon view's own size: in a 400 by 200 view, (0.2, 0.2) lands at
        // (80, 40) pixels.
        val w = polygon.width.toFloat()
        val h = polygon.height.toFloat()
        // All three events share this down time, so they form one gesture; the move comes 10 ms
        // later and the lift 20 ms later.
        val t = SystemClock.uptimeMillis()
        polygon.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from.x * w, from.y * h, 0))
        polygon.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, to.x * w, to.y * h, 0))
        polygon.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, to.x * w, to.y * h, 0))
    }

    /**
     * Requires RESULT_OK and decodes the first URI under "uri_result" by its path, so that URI
     * must point to a file; decodeFile gives null if it cannot read one.
     */
    private fun save(activity: CapturedMultiImagesActivity): Bitmap {
        activity.findViewById<android.view.View>(R.id.btn_save).performClick()
        waitUntil { activity.isFinishing }
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val uri = result.resultIntent.getParcelableArrayListExtra<Uri>("uri_result")!![0]
        return BitmapFactory.decodeFile(uri.path)
    }

    @Test
    fun cropsThePageToTheDraggedCornersAndTheFilterScreenTakesIt() {
        val file = File(app.filesDir, "page.png")
        file.outputStream().use {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val intent = Intent(app, BrunoFilterActivity::class.java).putParcelableArrayListExtra("images", arrayListOf(Uri.fromFile(file)))
        val filter = Robolectric.buildActivity(BrunoFilterActivity::class.java, intent).setup().get()
        waitUntil { filter.binding.viewpager.adapter != null && filter.binding.btnCrop.isEnabled }
        filter.binding.btnCrop.performClick()
        var request: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // The filter screen starts the crop screen for a result. The lambda stores that request
        // and reports whether it exists yet, and its intent then builds the crop screen.
        waitUntil { request = shadowOf(filter).nextStartedActivityForResult; request != null }

        val crop = Robolectric.buildActivity(CapturedMultiImagesActivity::class.java, request!!.intent).setup().get()
        val polygon = polygon(crop)
        // Each corner moves 20% inward on both axes, leaving the box from 0.2 to 0.8, which is 60%
        // of each side: 200 × 0.6 = 120 and 100 × 0.6 = 60.
        drag(polygon, PointF(0f, 0f), PointF(0.2f, 0.2f))
        drag(polygon, PointF(1f, 0f), PointF(0.8f, 0.2f))
        drag(polygon, PointF(0f, 1f), PointF(0.2f, 0.8f))
        drag(polygon, PointF(1f, 1f), PointF(0.8f, 0.8f))
        val cropped = save(crop)
        assertEquals(120, cropped.width)
        assertEquals(60, cropped.height)
        // The page itself, not an empty frame (JPEG keeps red near 255)
        assertTrue(Color.red(cropped.getPixel(60, 30)) > 240 && Color.green(cropped.getPixel(60, 30)) < 15)

        val answer = shadowOf(crop)
        // Hands the crop screen's result to the filter screen, so its page list takes up the new
        // URI.
        shadowOf(filter).receiveResult(request!!.intent, answer.resultCode, answer.resultIntent)
        assertEquals(answer.resultIntent.getParcelableArrayListExtra<Uri>("uri_result")!![0], filter.images[0])
    }

    @Test
    fun rotatingTurnsTheImageAndItsCornersAndAnInvalidPolygonKeepsTheWholePage() {
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        BufferedImagesHelper.INSTANCE().clearBufferedImages()
        BufferedImagesHelper.INSTANCE().addImageToBuffer(bitmap, bitmap)
        // Built with no intent, so the page it shows is the bitmap buffered just above.
        val activity = Robolectric.buildActivity(CapturedMultiImagesActivity::class.java).setup().get()
        drag(polygon(activity), PointF(0f, 0f), PointF(0.2f, 0.1f))

        activity.findViewById<android.view.View>(R.id.captured_images_rotate_c_button).performClick()
        val page = BufferedImagesHelper.INSTANCE().bufferedImages[0]
        assertEquals(100, page.editedBitmap!!.width)
        assertEquals(200, page.editedBitmap!!.height)
        // Clockwise, the dragged top-left corner becomes the top-right one
        val polygon = polygon(activity)
        // A clockwise turn maps a corner at fractions (x, y) to (1 − y, x), so the dragged (0.2,
        // 0.1) becomes (0.9, 0.2).
        assertEquals(PointF(0.9f, 0.2f), polygon.points[1])

        // Two corners in one quadrant: no valid shape, so the whole turned page is kept
        drag(polygon, PointF(0.9f, 0.2f), PointF(0.1f, 0.1f))
        val saved = save(activity)
        assertEquals(100, saved.width)
        assertEquals(200, saved.height)
    }
}
