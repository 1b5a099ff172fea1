/*
 * Helpers shared by the screen tests: one makes the shadowed ActivityManager report OpenGL ES 2,
 * the other pumps the main looper until a condition holds.
 */
package mu.bruno.lib.docscanner.activities

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ConfigurationInfo
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** GPUImageView asks for OpenGL ES 2: the device says it has it. */
fun declareGles2() {
    // reqGlEsVersion keeps the major version in its upper 16 bits, so this reads as 2.0.
    val gles2 = ConfigurationInfo().apply { reqGlEsVersion = 0x20000 }
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setDeviceConfigurationInfo(gles2)
}

/** Runs the main looper until the condition holds, for 20 seconds at most. */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 20000
    while (!condition()) {
        // A condition that already holds returns at once; one still false after 20 seconds throws
        // IllegalStateException.
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
