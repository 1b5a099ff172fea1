/*
 * Defines the shared base for the document-scanner image filters. Each filter holds a source
 * bitmap or a uri, three adjustment values and a thumbnail flag, and subclasses turn these into an
 * output bitmap. Builder maps a Mode to its concrete subclass, sets the context and thumbnail
 * flag, and hands the filter back, ready for params() and then one of the three process calls.
 * Mode also supplies the label shown for each filter.
 */
package mu.bruno.lib.docscanner.filters

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

/**
 * mBitmap starts null when the filter is built from a uri, and subclasses fill it on demand, as
 * Enhance2Filter does.
 */
abstract class Filter protected constructor(protected var mBitmap: Bitmap?) {
    private var isThumbnail = false
    /**
     * All three start at their defaults of 21, 45 and 50, the values the filter screen renders
     * with when nothing is adjusted, so params() is needed only for other values.
     */
    var contrast = DEFAULT_CONTRAST
    var brightness = DEFAULT_BRIGHTNESS
    var sharpen = DEFAULT_SHARPEN
    var uri: Uri? = null

    protected constructor(uri: Uri) : this(null as Bitmap?) {
        this.uri = uri
    }

    /**
     * Sets all three values at once with no range checks and returns the same instance for
     * chaining, e.g. Builder(mode).with(uri, ctx).params(60, 50, 40).processFullAsynchronous().
     */
    fun params(c: Int, b: Int, s: Int): Filter {
        contrast = c
        brightness = b
        sharpen = s
        return this
    }

    fun thumbnail(): Boolean = isThumbnail

    fun setThumbnail(isThumbnail: Boolean) {
        this.isThumbnail = isThumbnail
    }

    abstract fun getFilterName(): String
    abstract fun process(callback: FilterCallback)
    abstract fun processAsynchronous(): Bitmap?
    abstract fun processFullAsynchronous(): Bitmap?

    fun interface FilterCallback {
        fun onDone(bitmap: Bitmap)
    }

    /**
     * Subclasses compare against these to decide which adjustments to apply, so changing a value
     * changes which settings count as untouched.
     */
    companion object {
        const val DEFAULT_CONTRAST = 21
        const val DEFAULT_BRIGHTNESS = 45
        const val DEFAULT_SHARPEN = 50
    }

    /**
     * ORIGINAL and the three LOADING values have no filter of their own. Builder and both name
     * lookups send them to the else branch, which gives OriginalFilter and "Original".
     */
    enum class Mode {
        ORIGINAL,
        SUPER_DOCS,
        IMAGES,
        ENHANCE1,
        ENHANCE2,
        SUPER,
        BW2,
        GRAYSCALE,
        REVERSE_COLOR,
        LOADING,
        LOADING_DL,
        LOADING_DL_DONE
        ;

        /**
         * Reads only its argument and never the receiver, so ORIGINAL.getDisplayedName(BW2)
         * returns "BW". displayedName below gives the receiver's own label.
         */
        fun getDisplayedName(mode: Mode) = when (mode) {
            SUPER_DOCS -> "Auto"
            IMAGES -> "Contrast"
            ENHANCE1 -> "Light"
            ENHANCE2 -> "Enhance"
            SUPER -> "Magic"
            BW2 -> "BW"
            GRAYSCALE -> "Grayscale"
            REVERSE_COLOR -> "Invert"
            else -> "Original"
        }

        val displayedName: String
            get() = when (this) {
                SUPER_DOCS -> "Auto"
                IMAGES -> "Contrast"
                ENHANCE1 -> "Light"
                ENHANCE2 -> "Enhance"
                SUPER -> "Magic"
                BW2 -> "BW"
                GRAYSCALE -> "Grayscale"
                REVERSE_COLOR -> "Invert"
                else -> "Original"
            }
    }

    /**
     * mode is a var, so one Builder can create filters for several modes if mode is changed
     * between with calls.
     */
    class Builder(var mode: Mode) {

        /**
         * Every branch copies context onto the new filter. If it is left at its null default,
         * Enhance2Filter produces nothing.
         */
        fun with(bitmap: Bitmap, context: Context? = null, thumbnail: Boolean = false): Filter {
            val filter = when (mode) {
                Mode.REVERSE_COLOR -> ColorInvertedFilter(bitmap).apply {
                    this.context = context
                }

                Mode.GRAYSCALE -> GrayScaleFilter(bitmap).apply {
                    this.context = context
                }

                Mode.SUPER -> SuperFilter(bitmap).apply {
                    this.context = context
                }

                Mode.ENHANCE2 -> Enhance2Filter(bitmap).apply {
                    this.context = context
                }

                Mode.ENHANCE1 -> Enhance1Filter(bitmap).apply {
                    this.context = context
                }

                Mode.IMAGES -> SImagesFilter(bitmap).apply {
                    this.context = context
                }

                Mode.BW2 -> BlackAndWhite2Filter(bitmap).apply {
                    this.context = context
                }

                Mode.SUPER_DOCS -> SuperDOCSFilter(bitmap).apply {
                    this.context = context
                }

                else -> OriginalFilter(bitmap).apply {
                    this.context = context
                }
            }

            // Set after the when so that it applies to whichever subclass was chosen.
            filter.setThumbnail(thumbnail)

            return filter
        }

        /**
         * Mirrors the bitmap overload. Here mBitmap starts null, and the subclass decodes the
         * image from the uri when it first processes.
         */
        fun with(uri: Uri, context: Context? = null, thumbnail: Boolean = false): Filter {
            val filter = when (mode) {
                Mode.REVERSE_COLOR -> ColorInvertedFilter(uri).apply {
                    this.context = context
                }

                Mode.GRAYSCALE -> GrayScaleFilter(uri).apply {
                    this.context = context
                }

                Mode.SUPER -> SuperFilter(uri).apply {
                    this.context = context
                }

                Mode.ENHANCE2 -> Enhance2Filter(uri).apply {
                    this.context = context
                }

                Mode.ENHANCE1 -> Enhance1Filter(uri).apply {
                    this.context = context
                }

                Mode.IMAGES -> SImagesFilter(uri).apply {
                    this.context = context
                }

                Mode.BW2 -> BlackAndWhite2Filter(uri).apply {
                    this.context = context
                }

                Mode.SUPER_DOCS -> SuperDOCSFilter(uri).apply {
                    this.context = context
                }

                else -> OriginalFilter(uri).apply {
                    this.context = context
                }
            }

            filter.setThumbnail(thumbnail)

            return filter
        }
    }
}
