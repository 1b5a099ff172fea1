/*
 * Estimates a document's corners by running a segmentation model on a 256x256 copy of the bitmap,
 * thresholding the per-pixel output into a black-and-white mask and handing that mask to
 * RP.findRectPoint. The result is eight width and height fractions, as x,y pairs for top-left,
 * top-right, bottom-left and bottom-right. Without an ARM ABI, or with under 300 MB of free RAM,
 * the full-frame rectangle is returned and no model runs.
 */
package mu.bruno.lib.docscanner.tensorflow

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import java.nio.ByteBuffer
import java.nio.ByteOrder
import mu.bruno.lib.nt.RP

internal class TensorFlowHelper {
    var appTensorFlow: AppTensorFlow? = null

    fun findRectPoint(context: Context, bitmap: Bitmap, fastMode: Boolean): List<Float> {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)

        val availMem = memoryInfo.availMem  // In bytes
        val availMemMB = availMem / (1024 * 1024) // Convert to MB
        Log.d("Memory", "Available RAM: $availMemMB MB")

        // Check if the CPU supports armeabi-v7a or arm64-v8a
        val supportedAbis = Build.SUPPORTED_ABIS
        val supportsCompatibleCpu = supportedAbis.contains("armeabi-v7a") || supportedAbis.contains("arm64-v8a")


        if (!supportsCompatibleCpu) {
            // The full-frame fallback has corners (0,0), (1,0), (0,1) and (1,1).
            return listOf(0F, 0F, 1F, 0F,    0F, 1F, 1F, 1F)
        }

        if (availMemMB < 300) {
            Log.w("Memory", "Not enough memory (less than 300MB), aborting inference")
            return listOf(0F, 0F, 1F, 0F,    0F, 1F, 1F, 1F)
        }

        // Filtering is off, so scaling uses nearest-neighbour sampling and the aspect ratio is not
        // kept.
        val scaled = Bitmap.createScaledBitmap(bitmap, 256, 256, false)

        // One image of 256x256 pixels with 3 channels of 4-byte floats takes 786432 bytes.
        val inputBuffer = ByteBuffer.allocateDirect(1 * 256 * 256 * 3 * 4)
            .order(ByteOrder.nativeOrder())

        val pixels = IntArray(256 * 256)
        scaled.getPixels(pixels, 0, 256, 0, 0, 256, 256)
        scaled.recycle()

        // Values stay in the 0 to 255 range without normalising, and alpha is dropped.
        for (pixel in pixels) {
            inputBuffer.putFloat(((pixel shr 16) and 0xFF).toFloat())  // R
            inputBuffer.putFloat(((pixel shr 8) and 0xFF).toFloat())   // G
            inputBuffer.putFloat((pixel and 0xFF).toFloat())           // B
        }
        inputBuffer.rewind()

        // The output is one float per pixel, so 65536 floats take 262144 bytes.
        val outputBuffer = ByteBuffer.allocateDirect(1 * 256 * 256 * 1 * 4)
            .order(ByteOrder.nativeOrder())

        // The interpreter is closed after each run, so a new one is loaded when needed
        if (appTensorFlow == null || appTensorFlow!!.interpreter == null) {
            appTensorFlow = AppTensorFlow(context)
        }

        appTensorFlow!!.interpreter?.allocateTensors()
        appTensorFlow!!.interpreter?.run(inputBuffer, outputBuffer)

        appTensorFlow!!.interpreter!!.close()
        appTensorFlow!!.interpreter = null

        // Convert output back to Bitmap
        outputBuffer.rewind()
        val outBitmap = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888)
        val outPixels = IntArray(256 * 256)

        for (i in outPixels.indices) {
            val gray = outputBuffer.getFloat()
            // Scores above 0.2 become opaque white and the rest opaque black, so 0.35 gives white
            // and 0.1 gives black.
            val value = if (gray > 0.2f) 0xFFFFFFFF.toInt() else 0xFF000000.toInt()
            outPixels[i] = value
        }
        outBitmap.setPixels(outPixels, 0, 256, 0, 0, 256, 256)

        val points = RP.findRectPoint(outBitmap, fastMode)
        val p = floatArrayOf(0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F)

        // Dividing by the mask's 256-pixel size gives fractions, so an x of 128 becomes 0.5.
        p[0] = points[0] * 1F / outBitmap.width
        p[1] = points[1] * 1F / outBitmap.height

        p[2] = points[2] * 1F / outBitmap.width
        p[3] = points[3] * 1F / outBitmap.height

        p[4] = points[4] * 1F / outBitmap.width
        p[5] = points[5] * 1F / outBitmap.height

        p[6] = points[6] * 1F / outBitmap.width
        p[7] = points[7] * 1F / outBitmap.height

        //TOP LEFT
        if(p[0] < 0 || p[0] > 0.5F)
            p[0] = 0F
        if(p[1] < 0 || p[1] > 0.5F)
            p[1] = 0F

        //TOP RIGHT
        if(p[2] < 0.5F || p[2] > 1F)
            p[2] = 1F
        if(p[3] < 0 || p[3] > 0.5F)
            p[3] = 0F

        //BOTTOM LEFT
        if(p[4] < 0 || p[4] > 0.5F)
            p[4] = 0F
        if(p[5] < 0.5F || p[5] > 1F)
            p[5] = 1F


        //BOTTOM RIGHT
        if(p[6] < 0.5F || p[6] > 1F)
            p[6] = 1F
        if(p[7] < 0.5F || p[7] > 1F)
            p[7] = 1F

        // The mask bitmap is recycled only after RP has read it.
        outBitmap.recycle()

        return p.toList()
    }
}
