/*
 * Kotlin helpers shared by the scanner screens. They decode a content URI to a bitmap, write a
 * bitmap to a JPEG file and return its URI, toggle a view's enabled state and convert dp to
 * pixels. The decode and write helpers return null on failure instead of throwing.
 */
package mu.bruno.lib.docscanner.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.view.View
import java.io.File
import java.io.FileOutputStream

fun Uri.toBitmap(context: Context): Bitmap? {
    var bitmap: Bitmap? = null

    try {
        // Any decode failure is caught, so the result is null rather than an exception.
        bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 ImageDecoder is used, and a mutable bitmap is requested so that later
            // code can draw on it.
            val source: ImageDecoder.Source = ImageDecoder.createSource(context.contentResolver, this)
            return ImageDecoder.decodeBitmap(source)
            { decoder, _, _ -> decoder.isMutableRequired = true }
        } else {
            // Both branches return from the function, so the final return only runs after a caught
            // exception and then yields null.
            return MediaStore.Images.Media.getBitmap(context.contentResolver, this)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return bitmap
}

/** The same decode, called as a plain function. */
@JvmName("uriToBitmap")
fun toBitmap(uri: Uri, context: Context): Bitmap? = uri.toBitmap(context)

/**
 * disable view, keep alpha at 1
 */
fun View.disable() {
    isEnabled = false
    alpha = 1f
}

/**
 * enable view, set alpha to 1
 */
fun View.enable() {
    isEnabled = true
    alpha = 1f
}

/**
 * Returns null for a null bitmap or on any write failure.
 */
fun Bitmap?.toUri(context: Context): Uri? {
    var uri: Uri? = null
    if (this == null) {
        return null
    }
    try {
        // The files go to a cache folder inside the app's internal files directory, which is
        // created on first use.
        val dir = context.filesDir.path + "/cache/"
        val dirFile = File(dir)
        if (!dirFile.exists())
            dirFile.mkdirs()
        // Named by the current millisecond, so two saves in the same millisecond overwrite one
        // file.
        val file = File(dir, System.currentTimeMillis().toString() + ".jpeg")
        val fOut = FileOutputStream(file)
        // The image is written as JPEG at quality 100.
        this.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
        fOut.flush()
        fOut.close()
        uri = Uri.fromFile(File(file.absolutePath))
    } catch (e: Exception) {
        Log.e("xxx", e.message!!)
    }
    return uri
}

/**
 * Truncates toward zero, so 3dp at density 1.5 gives 4px.
 */
fun Context.dpToPx(dp: Int) = (dp * this.resources.displayMetrics.density).toInt()
