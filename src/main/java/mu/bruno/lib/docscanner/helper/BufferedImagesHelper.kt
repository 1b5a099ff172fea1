/*
 * One process-wide instance holds a mutable list of images shared by the screens that use it. Each
 * entry keeps the image pair and its starting corners, plus the state the crop screen adds later:
 * a rotated bitmap, the on-screen overlay and the total rotation. Entries are appended, replaced
 * by index, or cleared together.
 */
package mu.bruno.lib.docscanner.helper

import android.graphics.Bitmap
import android.graphics.PointF
import mu.bruno.lib.docscanner.widgets.PolygonView

/** The images handed from the filter screen to the crop screen, with their crop state. */
class BufferedImagesHelper private constructor() {
    val bufferedImages = ArrayList<BufferedImage>()

    /** A null image (a failed decode) is not buffered. */
    fun addImageToBuffer(originalImage: Bitmap?, modifiedImage: Bitmap?) {
        if (originalImage == null || modifiedImage == null) return
        bufferedImages.add(BufferedImage(originalImage, modifiedImage, PolygonView.getDefaultPoints()))
    }

    fun updateImageAt(index: Int, image: BufferedImage) {
        // The index must lie within the list, or ArrayList throws IndexOutOfBoundsException.
        bufferedImages[index] = image
    }

    fun clearBufferedImages() {
        bufferedImages.clear()
    }

    class BufferedImage(val originalImage: Bitmap, val modifiedImage: Bitmap, val points: Map<Int, PointF>) {
        /**
         * This stays null until the page is rotated; readers fall back to modifiedImage.
         */
        var editedBitmap: Bitmap? = null
        var polygonView: PolygonView? = null
        var rotation = 0
    }

    companion object {
        /**
         * The instance is created when the companion is loaded, and INSTANCE always returns it, so
         * the buffer lasts as long as the process.
         */
        private val instance = BufferedImagesHelper()

        fun INSTANCE(): BufferedImagesHelper = instance
    }
}
