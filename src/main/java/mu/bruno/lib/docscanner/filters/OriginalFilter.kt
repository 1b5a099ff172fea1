/*
 * Produces the document image without any color filter, passing it through the GPU RawFilter so
 * that contrast, brightness and sharpen can still be applied. The source is a bitmap or a Uri that
 * is decoded lazily into mBitmap. A Context must be set before processing. process delivers the
 * adjusted result on the main thread, processFullAsynchronous returns it on the calling thread,
 * and processAsynchronous returns the unadjusted raw output.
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
import mu.bruno.lib.docscanner.gpufilters.RawFilter
import mu.bruno.lib.docscanner.helper.toBitmap

/**
 * OriginalFilter is a implementation of `Filter` with no change in `mBitmap`
 */
internal class OriginalFilter : Filter {

    /**
     * Wraps a bitmap that has already been decoded, which may be null.
     */
    constructor(bitmap: Bitmap?) : super(bitmap)

    /**
     * For a Uri-backed instance, the bitmap is decoded from the Uri the first time a processing
     * method runs.
     */
    constructor(uri: Uri) : this(null) {
        this.uri = uri
    }

    /**
     *   @param callback FilterCallback: returns processed bitmap via callback method
     */
    override fun process(callback: FilterCallback) {
        // The work runs on an IO coroutine and is skipped entirely when context is unset.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            this@OriginalFilter.context?.let { context ->
            if (this@OriginalFilter.mBitmap == null && this@OriginalFilter.uri != null) {
                mBitmap = this@OriginalFilter.uri!!.toBitmap(this@OriginalFilter.context!!)
            }

            val rawFilter =
                RawFilter(context)

            // Settings equal to their defaults are not sent; the others are turned into fractions,
            // so a brightness of 80 becomes 0.8f.
            if (contrast != DEFAULT_CONTRAST) {
                rawFilter.updateValue(
                    AdjustableType.CONTRAST,
                    contrast * 1f / 100
                )
            }
            if (brightness != DEFAULT_BRIGHTNESS) {
                rawFilter.updateValue(
                    AdjustableType.BRIGHTNESS,
                    brightness * 1f / 100
                )
            }
            if (sharpen != DEFAULT_SHARPEN) {
                rawFilter.updateValue(AdjustableType.SHARPEN, sharpen * 1f / 100)
            }
            rawFilter.isThumbnail = thumbnail()
            rawFilter.setBitmap(mBitmap)
            val filteredBitmap: Bitmap? = rawFilter.getAdjustedAndFilteredBitmap()
            // The callback receives the result on the main thread.
            withContext(Dispatchers.Main) {
                callback.onDone(filteredBitmap!!)
            }
            }
        }
    }

    override fun processAsynchronous(): Bitmap? {
        // Here the bitmap is loaded before context is checked; without a context null is
        // returned, as below.
        if (this.mBitmap == null && this.uri != null)
            mBitmap = this.uri!!.toBitmap(this.context ?: return null)

        return this.context?.let { context ->
            val rawFilter =
                RawFilter(context)
            // Only the thumbnail flag and the bitmap are set here, so the contrast, brightness and
            // sharpen settings have no effect on this output.
            rawFilter.isThumbnail = thumbnail()
            rawFilter.setBitmap(mBitmap)
            rawFilter.getRawBitmap()
        }
    }

    /**
     * This sends the same adjustments as process, but runs on the calling thread and returns the
     * bitmap, or null without a context.
     */
    override fun processFullAsynchronous(): Bitmap? {
        return this@OriginalFilter.context?.let { context ->
        if (this@OriginalFilter.mBitmap == null && this@OriginalFilter.uri != null) {
                mBitmap = this@OriginalFilter.uri!!.toBitmap(this@OriginalFilter.context!!)
            }

        val rawFilter = RawFilter(context)

            if (contrast != DEFAULT_CONTRAST) {
                rawFilter.updateValue(AdjustableType.CONTRAST, contrast * 1f / 100)
            }
            if (brightness != DEFAULT_BRIGHTNESS) {
                rawFilter.updateValue(AdjustableType.BRIGHTNESS,
                    brightness * 1f / 100)
            }
            if (sharpen != DEFAULT_SHARPEN) {
                rawFilter.updateValue(AdjustableType.SHARPEN, sharpen * 1f / 100)
            }
            rawFilter.isThumbnail = thumbnail()
            rawFilter.setBitmap(mBitmap)
            rawFilter.getAdjustedAndFilteredBitmap()
        }
    }

    override fun getFilterName(): String {
        return "Original"
    }
    /**
     * Every processing method needs this to be set; none of them does any work while it is null.
     */
    var context: Context? = null
}
