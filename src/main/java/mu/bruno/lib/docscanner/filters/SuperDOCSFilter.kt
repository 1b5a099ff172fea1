/*
 * Filters a document image with SuperDocsFilter. A Uri given at construction is decoded into the
 * inherited mBitmap the first time a process method runs with context set. Then the thumbnail
 * flag, any non-default adjustments and the bitmap go into a fresh SuperDocsFilter before its
 * output is read. process reports through a callback, while the other two return the bitmap on the
 * calling thread.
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
import mu.bruno.lib.docscanner.gpufilters.SuperDocsFilter
import mu.bruno.lib.docscanner.helper.toBitmap

class SuperDOCSFilter : Filter {
    /**
     * Without it every method does nothing: process never calls back and the other two return
     * null.
     */
    var context: Context? = null

    constructor(bitmap: Bitmap?) : super(bitmap) {}
    constructor(uri: Uri) : this(null as Bitmap?) {
        this.uri = uri
    }

    /**
     * Can be called from any thread because it moves to IO itself; the caller gets no handle with
     * which to cancel the work.
     */
    override fun process(callback: FilterCallback) {

        val scope = CoroutineScope(Dispatchers.IO)
        // Launched on IO with a fresh scope that is not stored; onDone runs on Main, and not at
        // all if the filter yields null (no image to filter).
        scope.launch {
            if (context != null) {
                run {
                    if (mBitmap == null && uri != null) {
                        mBitmap = uri!!.toBitmap(context!!)
                    }
                    val filter = SuperDocsFilter(context!!)
                    // Each setting is divided by 100 before use, e.g. brightness 40 becomes 0.4f;
                    // a setting still at its default is skipped.
                    if (contrast != DEFAULT_CONTRAST) {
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
                        applyFilter?.let { callback.onDone(it) }
                    }
                }
            }
        }
    }

    override fun processAsynchronous(): Bitmap? {
        return if (context != null) {
            if (mBitmap == null && uri != null)
                mBitmap = uri!!.toBitmap(context!!)

            val filter = SuperDocsFilter(context!!)
            filter.isThumbnail = thumbnail() //sets thumbnail option to TRUE/FALSE

            filter.setBitmap(mBitmap)
            // Only the thumbnail flag is applied here; adjustment values are left out even when
            // set, unlike processFullAsynchronous.
            filter.rawBitmap

        } else null
    }

    /**
     * Same steps as process but synchronous, returning the adjusted bitmap instead of calling
     * back.
     */
    override fun processFullAsynchronous(): Bitmap? {
        return if (context != null) {
            if (mBitmap == null && uri != null)
                mBitmap = uri!!.toBitmap(context!!)

            val filter = SuperDocsFilter(context!!)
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
        return "SuperDos"
    }


}
