/*
 * Builds the Enhance filter's output by passing the source image and the contrast, brightness and
 * sharpen values to a ContrastFilter. The bitmap is decoded from the uri on first use and cached
 * in mBitmap. process works on an IO coroutine and replies on the main thread, while the other two
 * methods return on the calling thread.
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
import mu.bruno.lib.docscanner.gpufilters.ContrastFilter
import mu.bruno.lib.docscanner.helper.toBitmap

class Enhance2Filter : Filter {
    constructor(bm: Bitmap?) : super(bm)
    constructor(uri: Uri) : super(uri)

    /**
     * Every processing method needs this: while it is null, process never calls back and the other
     * two methods return null.
     */
    var context: Context? = null

    override fun process(callback: FilterCallback) {
        CoroutineScope(Dispatchers.IO).launch {
            context?.let {
                // Decoding happens only once, because the result is stored in mBitmap and later
                // calls skip this branch.
                if (mBitmap == null && uri != null) {
                    mBitmap = toBitmap(uri!!, context!!)
                }
                val filter = ContrastFilter(it)
                // Only values that differ from the defaults are pushed, each divided by 100, so
                // contrast 60 becomes 0.6f. Default values leave ContrastFilter's own settings
                // untouched.
                if (contrast != DEFAULT_CONTRAST) filter.updateValue(
                    AdjustableType.CONTRAST,
                    contrast * 1f / 100
                )
                if (brightness != DEFAULT_BRIGHTNESS) filter.updateValue(
                    AdjustableType.BRIGHTNESS,
                    brightness * 1f / 100
                )
                if (sharpen != DEFAULT_SHARPEN) filter.updateValue(
                    AdjustableType.SHARPEN,
                    sharpen * 1f / 100
                )
                filter.isThumbnail = thumbnail()
                filter.setBitmap(mBitmap)
                val finalProcessed = filter.getAdjustedAndFilteredBitmap()
                withContext(Dispatchers.Main) {
                    // A null result drops the callback silently, so a caller waiting on onDone
                    // gets nothing.
                    finalProcessed?.let { callback.onDone(it) }
                }
            }
        }
    }

    /**
     * Runs on the calling thread and ignores all three adjustments, returning the filter's raw
     * bitmap.
     */
    override fun processAsynchronous(): Bitmap? {
        return context?.let {
            if (mBitmap == null && uri != null) {
                mBitmap = toBitmap(uri!!, context!!)
            }
            val filter = ContrastFilter(it)
            filter.isThumbnail = thumbnail()
            filter.setBitmap(mBitmap)
            return@let filter.getRawBitmap()
        }
    }

    /**
     * Takes the same steps as process, but it blocks the caller until the adjusted bitmap is ready
     * and returns it directly.
     */
    override fun processFullAsynchronous(): Bitmap? {
        return context?.let {
            if (mBitmap == null && uri != null) {
                mBitmap = toBitmap(uri!!, context!!)
            }
            val filter = ContrastFilter(it)
            if (contrast != DEFAULT_CONTRAST) filter.updateValue(
                AdjustableType.CONTRAST,
                contrast * 1f / 100
            )
            if (brightness != DEFAULT_BRIGHTNESS) filter.updateValue(
                AdjustableType.BRIGHTNESS,
                brightness * 1f / 100
            )
            if (sharpen != DEFAULT_SHARPEN) filter.updateValue(
                AdjustableType.SHARPEN,
                sharpen * 1f / 100
            )
            filter.isThumbnail = thumbnail()
            filter.setBitmap(mBitmap)
            return@let filter.getAdjustedAndFilteredBitmap()
        }
    }

    override fun getFilterName(): String = "Enhance2"
}
