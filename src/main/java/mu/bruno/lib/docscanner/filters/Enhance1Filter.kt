/*
 * Applies the Custom2Filter GPU filter to a document image. The image is either a bitmap or a uri,
 * and the uri is decoded into mBitmap on first use with the context field. process runs on an IO
 * coroutine and passes a non-null result to the callback on the main thread.
 * processFullAsynchronous runs the same steps on the caller's thread and returns the result, while
 * processAsynchronous returns the raw output without adjustments. Only contrast, brightness and
 * sharpen values that differ from their defaults are sent, each divided by 100.
 */
package mu.bruno.lib.docscanner.filters

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mu.bruno.lib.docscanner.enumerate.AdjustableType
import mu.bruno.lib.docscanner.gpufilters.Custom2Filter
import mu.bruno.lib.docscanner.helper.toBitmap

class Enhance1Filter
constructor(bm: Bitmap?) : Filter(bm) {
    // Must be set before processing; while it is null, every path yields no bitmap.
    var context: Context? = null
    /**
     * Creates the filter for an image given by uri; the bitmap is loaded when processing.
     *
     * @param uri image location
     */
    constructor(uri: Uri) : this(bm = null){
        this.uri = uri
    }

    override fun process(callback: FilterCallback) {
        CoroutineScope(Dispatchers.IO).launch {
            if (mBitmap == null && uri != null) {
                // Without a context nothing is loaded and onDone is never called, as below. The
                // bitmap stays cached in mBitmap.
                mBitmap = uri!!.toBitmap(context ?: return@launch)
            }
            context?.let {
                val filter = Custom2Filter(it)
                // For example, a brightness of 50 reaches the filter as 0.5f; values equal to
                // their defaults leave the filter's own settings in place.
                if (contrast != DEFAULT_CONTRAST) filter.updateValue(AdjustableType.CONTRAST, contrast.toFloat() * 1.0f / 100)
                if (brightness != DEFAULT_BRIGHTNESS) filter.updateValue(AdjustableType.BRIGHTNESS, brightness.toFloat() * 1.0f / 100)
                if (sharpen != DEFAULT_SHARPEN) filter.updateValue(AdjustableType.SHARPEN, sharpen.toFloat() * 1.0f / 100)
                filter.isThumbnail = thumbnail()
                filter.setBitmap(mBitmap)
                val result = filter.adjustedAndFilteredBitmap
                withContext(Dispatchers.Main){
                    // A null result is dropped, so the callback is not called in that case.
                    result?.let { callback.onDone(it) }
                }

            }
        }
    }

    override fun getFilterName(): String {
        return "Enhance1"
    }

    // Runs on the caller's thread and returns the filter's raw output with no adjustments, or null
    // when there is no context.
    override fun processAsynchronous(): Bitmap? {
        return context?.let {
            if (mBitmap == null && uri != null) {
                mBitmap = uri!!.toBitmap(it)
            }
            val filter = Custom2Filter(it)
            filter.isThumbnail = thumbnail()
            filter.setBitmap(mBitmap)
            filter.rawBitmap
        }
    }

    override fun processFullAsynchronous(): Bitmap? {
        // Without a context null is returned, whether or not the uri is loaded yet.
        if (mBitmap == null && uri != null) {
            mBitmap = uri!!.toBitmap(context ?: return null)
        }
        context?.let {
            val filter = Custom2Filter(it)
            if (contrast != DEFAULT_CONTRAST) filter.updateValue(AdjustableType.CONTRAST, contrast.toFloat() * 1.0f / 100)
            if (brightness != DEFAULT_BRIGHTNESS) filter.updateValue(AdjustableType.BRIGHTNESS, brightness.toFloat() * 1.0f / 100)
            if (sharpen != DEFAULT_SHARPEN) filter.updateValue(AdjustableType.SHARPEN, sharpen.toFloat() * 1.0f / 100)
            filter.isThumbnail = thumbnail()
            filter.setBitmap(mBitmap)
            // The adjusted bitmap is returned directly, and the uri decode above blocks the
            // calling thread.
            return filter.adjustedAndFilteredBitmap

        }?: run {
            return null
        }
    }
}
