/*
 * Runs a color-inverting GPU filter over a document image. The image is either a bitmap or a uri,
 * and the uri is decoded into mBitmap on first use through the context field. process works on an
 * IO coroutine and hands its result to the callback on the main thread. processFullAsynchronous
 * does the same steps on the caller's thread and returns the result, while processAsynchronous
 * returns the filter's output without contrast, brightness or sharpen. context must be set before
 * any processing call.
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
import mu.bruno.lib.docscanner.gpufilters.ReverseColorFilter
import mu.bruno.lib.docscanner.helper.toBitmap

class ColorInvertedFilter
    constructor(bm: Bitmap?) : Filter(bm) {
        // Used both to decode the uri and to build the GPU filter, so it must be assigned before
        // processing.
        var context: Context? = null

        /**
         * Creates the filter for an image given by uri; the bitmap is loaded when processing.
         *
         * @param uri image location
         */
        constructor(uri: Uri) : this(bm = null) {
            this.uri = uri
        }

        override fun process(callback: FilterCallback) {
            // A fresh scope is made on each call; nothing shown here keeps or cancels its job.
            CoroutineScope(Dispatchers.IO).launch {
                // The decoded bitmap stays cached in mBitmap, so later calls skip loading.
                if (mBitmap == null && uri != null) {
                    mBitmap = uri!!.toBitmap(context!!)
                }
                // With no context nothing further runs, and the callback is never called.
                context?.let {
                    val filter = ReverseColorFilter(it)
                    // Each adjustment is sent only when it differs from its default, divided by
                    // 100; a contrast of 150 reaches the filter as 1.5f.
                    if (contrast != DEFAULT_CONTRAST) {
                        filter.updateValue(
                            AdjustableType.CONTRAST, contrast.toFloat() * 1.0f / 100
                        )
                    }
                    if (brightness != DEFAULT_BRIGHTNESS) {
                        filter.updateValue(
                            AdjustableType.BRIGHTNESS, brightness.toFloat() * 1.0f / 100
                        )
                    }
                    if (sharpen != DEFAULT_SHARPEN) {
                        filter.updateValue(
                            AdjustableType.SHARPEN, sharpen.toFloat() * 1.0f / 100
                        )
                    }
                    filter.isThumbnail = thumbnail()
                    filter.setBitmap(mBitmap)
                    val result = filter.getAdjustedAndFilteredBitmap()
                    // The callback runs on the main thread, after all filter work is done on IO.
                    withContext(Dispatchers.Main) {
                        callback.onDone(result!!)
                    }
                }
            }
        }

        override fun getFilterName(): String {
            return "Invert"
        }

        // Runs on the caller's thread and returns the filter's raw output with no adjustments
        // applied, or null when there is no context.
        override fun processAsynchronous(): Bitmap? {
            context?.let {
                if (mBitmap == null && uri != null) {
                    mBitmap = uri!!.toBitmap(it)
                }
                val filter = ReverseColorFilter(it)
                filter.isThumbnail = thumbnail()
                filter.setBitmap(mBitmap)
                return filter.rawBitmap
            } ?: run {
                return null
            }
        }

        // Follows the same steps as process but blocks the caller while the uri is decoded and the
        // filter runs, returning the adjusted bitmap directly.
        override fun processFullAsynchronous(): Bitmap? {
            if (mBitmap == null && uri != null) {
                mBitmap = uri!!.toBitmap(context!!)
            }
            context?.let {
                val filter = ReverseColorFilter(it)
                if (contrast != DEFAULT_CONTRAST) {
                    filter.updateValue(AdjustableType.CONTRAST, contrast.toFloat() * 1.0f / 100)
                }
                if (brightness != DEFAULT_BRIGHTNESS) {
                    filter.updateValue(
                        AdjustableType.BRIGHTNESS, brightness.toFloat() * 1.0f / 100
                    )
                }
                if (sharpen != DEFAULT_SHARPEN) {
                    filter.updateValue(AdjustableType.SHARPEN, sharpen.toFloat() * 1.0f / 100)
                }
                filter.isThumbnail = thumbnail()
                filter.setBitmap(mBitmap)
                return filter.adjustedAndFilteredBitmap
            } ?: run {
                return null
            }
        }
    }
