/*
 * Tests BScanner by playing both sides of its activity results under Robolectric. scan starts the
 * scanner on a FragmentActivity host and checks that the ML Kit document scanner activity was
 * launched. It then builds that activity, answers its GET_CONTENT import with two image URIs, and
 * feeds the scanner screen's result back to the host. One test checks that CAMERA_BUILT_IN hands
 * the URIs to the complete listener and CAMERA_BASE forwards them to BrunoFilterActivity. The
 * other checks that PICK_ONLY with an image limit of 0 starts nothing.
 */
package mu.bruno.lib.docscanner

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerActivity
import mu.bruno.lib.docscanner.activities.BrunoFilterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BScannerTest {
    /**
     * These two URIs are compared, in this order, with what the listener or the filter intent
     * receives.
     */
    private val pages = listOf(Uri.parse("content://images/7"), Uri.parse("content://images/9"))

    /** Starts a camera scan on [host] and imports [pages] through the scanner; returns the scan screen's answer. */
    private fun scan(host: FragmentActivity, scanner: BScanner): Intent {
        scanner.start()
        // Idling runs anything start posted to the main thread before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val scanRequest = shadowOf(host).nextStartedActivityForResult
        assertEquals(GmsDocumentScannerActivity::class.java.name, scanRequest.intent.component!!.className)
        // setup takes the scan screen from create through resume, and during that the screen asks
        // for images with GET_CONTENT.
        val scanScreen = Robolectric.buildActivity(GmsDocumentScannerActivity::class.java, scanRequest.intent).setup()
        val importRequest = shadowOf(scanScreen.get()).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, importRequest.intent.action)
        val imported = Intent().apply {
            // A multi-item pick comes back as ClipData with one item per URI. The first item comes
            // from newRawUri with no label, and the second is added after it.
            clipData = ClipData.newRawUri(null, pages[0]).apply { addItem(ClipData.Item(pages[1])) }
        }
        // Delivers the pick to the scan screen as if the picker had returned RESULT_OK.
        shadowOf(scanScreen.get()).receiveResult(importRequest.intent, Activity.RESULT_OK, imported)
        // The scan screen's shadow holds the result code and intent it set after handling the
        // pick, and these are passed on unchanged to the host.
        val answer = shadowOf(scanScreen.get())
        shadowOf(host).receiveResult(scanRequest.intent, answer.resultCode, answer.resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        return scanRequest.intent
    }

    @Test
    fun cameraModesReturnTheImportedImages() {
        // Each host is only created before its scanner is built, and is started and resumed
        // afterwards. The second host below follows the same order.
        val builtInHost = Robolectric.buildActivity(FragmentActivity::class.java).create()
        var result: List<Uri>? = null
        val builtIn = BScanner.Builder().with(builtInHost.get()).setMode(BScanner.Mode.CAMERA_BUILT_IN)
            .setCompleteListener { result = it }.build()
        builtInHost.start().resume()
        scan(builtInHost.get(), builtIn)
        assertEquals(pages, result)

        // CAMERA_BASE hands the pages to the filter screen first
        val baseHost = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val base = BScanner.Builder().with(baseHost.get()).setMode(BScanner.Mode.CAMERA_BASE).build()
        baseHost.start().resume()
        scan(baseHost.get(), base)
        // In CAMERA_BASE the host receives a further for-result start of BrunoFilterActivity,
        // whose extras getExtraImage reads back as the pages.
        val filter = shadowOf(baseHost.get()).nextStartedActivityForResult.intent
        assertEquals(BrunoFilterActivity::class.java.name, filter.component!!.className)
        assertEquals(pages, BrunoFilterActivity.getExtraImage(filter))
    }

    @Test
    fun pickOnlyKeepsTheImageLimit() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val scanner = BScanner.Builder().with(host.get()).setMode(BScanner.Mode.PICK_ONLY).setImageLimit(0).build()
        host.start().resume()
        scanner.start()
        // A limit of 0 opens no picker
        assertNull(shadowOf(host.get()).nextStartedActivityForResult)
    }
}
