/*
 * Reads the model.tflite asset into a direct, native-order buffer and builds a TensorFlow Lite
 * interpreter from it on construction. The interpreter field is nullable so callers can close and
 * clear it.
 */
package mu.bruno.lib.docscanner.tensorflow

import android.content.Context
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.tensorflow.lite.Interpreter

internal class AppTensorFlow(var context: Context) {
    var interpreter: Interpreter? = null

    init {
        val inputStream = context.getAssets().open("model.tflite")
        val modelBytes = inputStream.use { readInputStream(it) }

        val modelBuffer = ByteBuffer.allocateDirect(modelBytes.size)
        modelBuffer.order(ByteOrder.nativeOrder())
        modelBuffer.put(modelBytes)

        val options = Interpreter.Options()
        interpreter = Interpreter(modelBuffer, options)

    }

    fun readInputStream(inputStream: InputStream): ByteArray {
        // The starting capacity is 8192 or the stream's available estimate, whichever is larger,
        // and the output grows if more bytes arrive.
        val outputStream = ByteArrayOutputStream(Math.max(8192, inputStream.available()))

        inputStream.copyTo(outputStream, 8192)

        return outputStream.toByteArray()
    }
}
