/*
 * Covers three image-processing edge cases of the docscanner library under native graphics, each
 * after declaring OpenGL ES 2 through declareGles2. A SUPER filter on a file that does not exist
 * must not crash any thread. The native filter call must return false in this test environment
 * instead of throwing. Cropping a whole immutable image to its own size must keep its pixels.
 */
package mu.bruno.lib.docscanner

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import mu.bruno.lib.docscanner.activities.declareGles2
import mu.bruno.lib.docscanner.filters.Filter
import mu.bruno.lib.docscanner.helper.PhotoUtils
import mu.bruno.lib.nt.FT
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageProcessingTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun gles2() = declareGles2()

    @Test
    fun aFilterWhoseImageCannotBeReadEndsWithoutACrash() {
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Exceptions on background threads would not fail the test on their own, so the default
        // handler collects them. The finally block puts the previous handler back for later tests.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            Filter.Builder(Filter.Mode.SUPER).with(Uri.fromFile(File(app.filesDir, "missing.png")), app).process { }
            // Two seconds of real time, with the main looper idled every 20 ms, let background
            // work and any callbacks it posts run before the crashes are checked.
            val end = System.currentTimeMillis() + 2000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(listOf<Throwable>(), crashes)
    }

    @Test
    fun theNativeFilterStepFailsQuietlyWithoutItsLibrary() {
        // The 4x4 bitmap and mode 0 are only inputs here; the assertion is that the call returns
        // false.
        assertFalse(FT.filterBitmap(app, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), 0))
    }

    @Test
    fun croppingAllOfAnImageAlreadyAtItsSizeKeepsTheResult() {
        // Decoded images are immutable, as this one
        val image = Bitmap.createBitmap(IntArray(200) { Color.RED }, 20, 10, Bitmap.Config.ARGB_8888)
        // Both rects cover the whole 20x10 image, so there is no scaling or offset, and pixel
        // (5,5) must still be red.
        val cropped = PhotoUtils.cropBitmap(image, Rect(0, 0, 20, 10), Rect(0, 0, 20, 10))
        assertEquals(Color.RED, cropped.getPixel(5, 5))
    }
}
