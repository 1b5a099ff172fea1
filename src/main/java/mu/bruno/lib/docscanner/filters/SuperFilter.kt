/*
 * Builds a processed copy of a document image with BlendAlphaFilter, decoding the source bitmap
 * from a Uri on first use when none was given. The context field must be set first; while it is
 * null, process does nothing and both other methods return null.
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
import mu.bruno.lib.docscanner.gpufilters.BlendAlphaFilter
import mu.bruno.lib.docscanner.helper.toBitmap

class SuperFilter : Filter {
    var context: Context? = null
    override fun getFilterName(): String =
        "Super"

    constructor(bm: Bitmap?) : super(bm) {}
    /**
     * Starts with no bitmap, so the Uri is decoded later by whichever processing method runs
     * first.
     */
    constructor(uri: Uri) : this(null as Bitmap?) {
        this.uri = uri
    }

    override fun process(callback: FilterCallback) {
        // run background coroutine
        CoroutineScope(Dispatchers.IO).launch  {
            context?.let {
                // Stores the decoded bitmap in mBitmap so later calls reuse it instead of decoding
                // the Uri again.
                if (mBitmap == null && uri != null)
                    mBitmap = uri!!.toBitmap(context!!)

                val filter = BlendAlphaFilter(it)
                if (contrast != DEFAULT_CONTRAST)
                    // Settings are passed as hundredths: for example, contrast 150 becomes 1.5f.
                    // Values equal to their defaults are skipped.
                    filter.updateValue(AdjustableType.CONTRAST, contrast * 1.0f / 100)
                if (brightness != DEFAULT_BRIGHTNESS)
                    filter.updateValue(AdjustableType.BRIGHTNESS, brightness * 1.0f / 100)
                if (sharpen != DEFAULT_SHARPEN)
                    filter.updateValue(AdjustableType.SHARPEN, sharpen * 1.0f / 100)

                filter.isThumbnail = thumbnail()
                filter.bitmap = mBitmap
                val bitmap = filter.adjustedAndFilteredBitmap

                // update ui thread
                withContext(Dispatchers.Main) {
                    // If the filter yields null, the callback is never invoked.
                    bitmap?.let { callback.onDone(it) }
                }
            }
        }
    }

    override fun processAsynchronous(): Bitmap? {

        context?.let {

            if (mBitmap == null && uri != null)
                mBitmap = uri!!.toBitmap(context!!)

            val filter = BlendAlphaFilter(it)
            filter.isThumbnail = thumbnail()
            filter.bitmap = mBitmap

            // No contrast, brightness or sharpen values are applied here, unlike in the other two
            // methods.
            return filter.rawBitmap
        }
        return null
    }

    /**
     * Does the same work as process, but on the caller's thread, so the Uri decode and the
     * filtering block it.
     */
    override fun processFullAsynchronous(): Bitmap? {

        context?.let {
            if (mBitmap == null && uri != null)
                mBitmap = uri!!.toBitmap(context!!)

            val filter = BlendAlphaFilter(it)
            if (contrast != DEFAULT_CONTRAST)
                filter.updateValue(AdjustableType.CONTRAST, contrast * 1.0f / 100)
            if (brightness != DEFAULT_BRIGHTNESS)
                filter.updateValue(AdjustableType.BRIGHTNESS, brightness * 1.0f / 100)
            if (sharpen != DEFAULT_SHARPEN)
                filter.updateValue(AdjustableType.SHARPEN, sharpen * 1.0f / 100)


            filter.isThumbnail = thumbnail()
            filter.bitmap = mBitmap

            return filter.adjustedAndFilteredBitmap
        }

        return null
    }
}
