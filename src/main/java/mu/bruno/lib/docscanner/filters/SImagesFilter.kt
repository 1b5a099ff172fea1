/*
 * Produces a filtered bitmap through SuperImageFilter, either on a background coroutine that
 * reports to a main-thread callback or directly on the calling thread. Every path needs context
 * set beforehand; otherwise it returns null or never calls back. Each path decodes the Uri into
 * the inherited mBitmap only while mBitmap is null, so repeat calls reuse that bitmap.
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
import mu.bruno.lib.docscanner.gpufilters.SuperImageFilter
import mu.bruno.lib.docscanner.helper.toBitmap

class SImagesFilter : Filter{
    /**
     * Must be set after construction, because the filter needs it both to decode the Uri and to
     * build SuperImageFilter.
     */
    var context: Context? = null

    constructor(bitmap: Bitmap?) : super(bitmap){}
    /**
     * Starts with no bitmap; the Uri is decoded lazily on the first process call, not here.
     */
    constructor(uri: Uri) : this(null as Bitmap?){
        this.uri = uri
    }

    override fun process(callback: FilterCallback) {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            if (context != null) {
                run {
                    if (mBitmap == null && uri != null) {
                        mBitmap = uri!!.toBitmap(this@SImagesFilter.context!!)
                    }
                    val filter = SuperImageFilter(context!!)
                    if (contrast != DEFAULT_CONTRAST) {
                        // Percent-style settings become fractions, e.g. contrast 150 is passed as
                        // 1.5f; a setting equal to its default is never sent, so the filter keeps
                        // whatever value it starts with.
                        filter.updateValue(AdjustableType.CONTRAST, contrast * 1f / 100)
                    }
                    if (brightness != DEFAULT_BRIGHTNESS) {
                        filter.updateValue(AdjustableType.BRIGHTNESS, brightness * 1f / 100)
                    }
                    if (sharpen != DEFAULT_SHARPEN) {
                        filter.updateValue(AdjustableType.SHARPEN, sharpen * 1f / 100)
                    }
                    filter.isThumbnail = thumbnail()
                    filter.setBitmap(mBitmap)

                    val applyFilter = filter.adjustedAndFilteredBitmap
                    withContext(Dispatchers.Main) {
                        callback.onDone(applyFilter!!)
                    }
                }
            }
        }
    }

    /**
     * Runs entirely on the calling thread, including the Uri decode.
     */
    override fun processAsynchronous(): Bitmap? {
        return if (context != null) {
            if (mBitmap == null && uri != null)
                mBitmap = uri!!.toBitmap(this.context!!)

            val filter = SuperImageFilter(context!!)
            filter.isThumbnail = thumbnail() //sets thumbnail option to TRUE/FALSE

            filter.setBitmap(mBitmap)
            // Unlike processFullAsynchronous, no contrast, brightness or sharpen values are passed
            // to the filter before rawBitmap is read.
            filter.rawBitmap

        } else null
    }

    override fun processFullAsynchronous(): Bitmap? {
        return if (context != null) {
            if (mBitmap == null && uri != null)
                mBitmap = uri!!.toBitmap(this.context!!)

            val filter = SuperImageFilter(context!!)
            if (contrast!=DEFAULT_CONTRAST)
                filter.updateValue(AdjustableType.CONTRAST,contrast*1f/100)
            if (brightness!=DEFAULT_BRIGHTNESS)
                filter.updateValue(AdjustableType.BRIGHTNESS,brightness*1f/100)
            if (sharpen!=DEFAULT_SHARPEN)
                filter.updateValue(AdjustableType.SHARPEN,sharpen*1f/100)

            filter.isThumbnail = thumbnail() //sets thumbnail option to TRUE/FALSE
            filter.setBitmap(mBitmap)
            filter.adjustedAndFilteredBitmap
        } else null
    }


    override fun getFilterName(): String {
        return "SuperImages"
    }
}
