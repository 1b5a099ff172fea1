/*
 * Applies the BW2 GPU filter to a document bitmap that is either passed in or decoded from a uri
 * on first use and then kept in mBitmap. process does the work on an IO coroutine and delivers the
 * result to the callback on the main thread, processFullAsynchronous performs the same adjusted
 * filtering on the calling thread, and processAsynchronous returns the raw filter output with no
 * contrast, brightness or sharpen changes. The context field has to be set first, since it is
 * needed both to build the filter and to decode the uri.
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
import mu.bruno.lib.docscanner.gpufilters.BW2Filter
import mu.bruno.lib.docscanner.helper.toBitmap

class BlackAndWhite2Filter(bm: Bitmap?) : Filter(bm) {

    constructor(uri: Uri) : this(null as Bitmap?) {
        this.uri = uri
    }

    var context: Context? = null

    override fun process(callback: FilterCallback) {
        CoroutineScope(Dispatchers.IO).launch {
            if (mBitmap == null && uri != null) {
                // Decoding happens once; the result is kept in mBitmap for every later call on
                // this instance.
                mBitmap = toBitmap(uri!!, context!!)
            }
            val filter = context?.let { BW2Filter(it) } ?: return@launch
            // Each setting is divided by 100 before being sent, e.g. brightness 80 becomes 0.8f;
            // settings left at their default are skipped.
            if (contrast != DEFAULT_CONTRAST) filter.updateValue(
                AdjustableType.CONTRAST,
                1f * contrast / 100
            )
            if (brightness != DEFAULT_BRIGHTNESS) filter.updateValue(
                AdjustableType.BRIGHTNESS,
                1f * brightness / 100
            )
            if (sharpen != DEFAULT_SHARPEN) filter.updateValue(AdjustableType.SHARPEN, 1f * sharpen / 100)
            filter.isThumbnail = thumbnail()
            filter.setBitmap(mBitmap)
            val processBitmap = filter.adjustedAndFilteredBitmap
            withContext(Dispatchers.Main) {
                // A null bitmap means no callback call at all, so callers get no completion signal
                // in that case.
                processBitmap?.let { callback.onDone(it) }
            }
        }
    }

    override fun processAsynchronous(): Bitmap? {
        if (mBitmap == null && uri != null) {
            mBitmap = toBitmap(uri!!, context!!)
        }
        // Without a context this returns null; the output carries no contrast, brightness or
        // sharpen changes.
        val filter = context?.let { BW2Filter(it) } ?: return null
        filter.isThumbnail = thumbnail()
        filter.setBitmap(mBitmap)
        return filter.rawBitmap
    }

    /**
     * Same steps as process but synchronous and returning the bitmap, so it runs on whichever
     * thread calls it.
     */
    override fun processFullAsynchronous(): Bitmap? {
        if (mBitmap == null && uri != null) {
            mBitmap = toBitmap(uri!!, context!!)
        }
        val filter = context?.let { BW2Filter(it) } ?: return null
        if (contrast != DEFAULT_CONTRAST) filter.updateValue(
            AdjustableType.CONTRAST,
            1f * contrast / 100
        )
        if (brightness != DEFAULT_BRIGHTNESS) filter.updateValue(
            AdjustableType.BRIGHTNESS,
            1f * brightness / 100
        )
        if (sharpen != DEFAULT_SHARPEN) filter.updateValue(AdjustableType.SHARPEN, 1f * sharpen / 100)
        filter.isThumbnail = thumbnail()
        filter.setBitmap(mBitmap)
        return filter.adjustedAndFilteredBitmap
    }

    override fun getFilterName(): String =
        "BW2"
}
