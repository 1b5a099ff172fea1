/*
 * Produces a grayscale version of a document image using the GPU grayscale filter from the
 * gpufilters package. The image comes from a bitmap given at construction or from a Uri that is
 * decoded into mBitmap on first use. The context property must be set before any processing method
 * does work. process and processFullAsynchronous apply contrast, brightness and sharpen, while
 * processAsynchronous returns the raw grayscale output.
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
import mu.bruno.lib.docscanner.helper.toBitmap

/**
 * GrayScaleFilter is a implementation of Filter.
 * It'll convert `mBitmap` of `Filter` into grayscale.
 */
internal class GrayScaleFilter : Filter {
    constructor(bm: Bitmap?) : super(bm)

    /**
     * @param uri graphic resource identifier of the image
     */
    constructor(uri: Uri) : this(null) {
        this.uri = uri
    }

    /**
     *   @param callback FilterCallback: returns processed bitmap via callback method
     */
    override fun process(callback: FilterCallback) {
        // The work runs on an IO coroutine, and nothing happens at all unless context has been
        // set.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            this@GrayScaleFilter.context?.let { context ->
            if (this@GrayScaleFilter.mBitmap == null && this@GrayScaleFilter.uri != null) {
                mBitmap = this@GrayScaleFilter.uri!!.toBitmap(this@GrayScaleFilter.context!!)
            }

            val gray =
                mu.bruno.lib.docscanner.gpufilters.GrayScaleFilter(context)

            // Each adjustment is sent only when it differs from its default, and is scaled from a
            // percentage to a fraction, so a contrast of 150 becomes 1.5f.
            if (contrast != DEFAULT_CONTRAST) {
                gray.updateValue(
                    AdjustableType.CONTRAST,
                    contrast * 1f / 100,
                )
            }
            if (brightness != DEFAULT_BRIGHTNESS) {
                gray.updateValue(
                    AdjustableType.BRIGHTNESS,
                    brightness * 1f / 100,
                )
            }
            if (sharpen != DEFAULT_SHARPEN) {
                gray.updateValue(
                    AdjustableType.SHARPEN,
                    sharpen * 1f / 100,
                )
            }
            // The thumbnail flag and the bitmap are set after the adjustments and before the
            // filtered bitmap is read.
            gray.isThumbnail = thumbnail()
            gray.setBitmap(mBitmap)
            val filteredBitmap: Bitmap? = gray.getAdjustedAndFilteredBitmap()
            // The result is delivered to the callback on the main thread.
            withContext(Dispatchers.Main) {
                callback.onDone(filteredBitmap!!)
            }
            }
        }
    }

    /**
     * This loads the image like process does but sends no adjustments, so it returns the raw
     * grayscale output, or null when context is unset.
     */
    override fun processAsynchronous(): Bitmap? {
        return this@GrayScaleFilter.context?.let { context ->
        if (this@GrayScaleFilter.mBitmap == null && this@GrayScaleFilter.uri != null) {
                mBitmap = this@GrayScaleFilter.uri!!.toBitmap(this@GrayScaleFilter.context!!)
            }

            val gray =
                mu.bruno.lib.docscanner.gpufilters.GrayScaleFilter(context)

            gray.isThumbnail = thumbnail()
            gray.setBitmap(mBitmap)
            gray.getRawBitmap()
        }
    }

    /**
     * This applies the same adjustments as process but does the work on the calling thread and
     * returns the bitmap directly, or null when there is no context.
     */
    override fun processFullAsynchronous(): Bitmap? {
        return this@GrayScaleFilter.context?.let { context ->
            if (this@GrayScaleFilter.mBitmap == null && this@GrayScaleFilter.uri != null) {
                mBitmap = this@GrayScaleFilter.uri!!.toBitmap(this@GrayScaleFilter.context!!)
            }

            val gray =
                mu.bruno.lib.docscanner.gpufilters.GrayScaleFilter(context)

            if (contrast != DEFAULT_CONTRAST) {
                gray.updateValue(
                    AdjustableType.CONTRAST,
                    contrast * 1f / 100,
                )
            }
            if (brightness != DEFAULT_BRIGHTNESS) {
                gray.updateValue(
                    AdjustableType.BRIGHTNESS,
                    brightness * 1f / 100,
                )
            }
            if (sharpen != DEFAULT_SHARPEN) {
                gray.updateValue(
                    AdjustableType.SHARPEN,
                    sharpen * 1f / 100,
                )
            }
            gray.isThumbnail = thumbnail()
            gray.setBitmap(mBitmap)
            gray.getAdjustedAndFilteredBitmap()
        }
    }

    override fun getFilterName(): String {
        return "GrayScale"
    }

    /**
     * This must be assigned before processing, because every processing method checks it first and
     * does nothing without it.
     */
    var context: Context? = null
}
