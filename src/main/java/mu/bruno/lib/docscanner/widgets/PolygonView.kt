/*
 * The view draws and edits the four crop corners over an image. It is placed over the image by
 * margins in a FrameLayout parent and sized to the image. Corners are stored as fractions and
 * turned into pixels only for drawing and hit testing, so the same map fits any image size. A
 * touch grabs the nearest corner within reach, each move writes the clamped fraction into that
 * corner, and the listener is told when the drag starts and ends. The companion sorts loose points
 * into the four keys, checks that a map has them, and gives the whole image as default.
 */
package mu.bruno.lib.docscanner.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

/**
 * The crop polygon over an image drawn at (x, y) with the given size: four corners, keys 0 top
 * left, 1 top right, 2 bottom left, 3 bottom right, held as fractions of the image, dragged by touch.
 */
@SuppressLint("ViewConstructor")
class PolygonView(
    context: Context,
    private val imageX: Int,
    private val imageY: Int,
    private val imageWidth: Int,
    private val imageHeight: Int,
    private val dragListener: OnPointDragListener,
) : View(context) {
    var points: Map<Int, PointF> = getDefaultPoints()
        set(value) {
            // Each PointF is copied, so later drags change the view's own points and not the
            // caller's. Readers of points still see drags live, since drags change the stored
            // PointFs in place.
            field = value.mapValues { PointF(it.value.x, it.value.y) }
            invalidate()
        }
    private var bitmap: Bitmap? = null
    private var dragged = -1
    /**
     * The grab reach is twice this and the drawn dot is half of it; at density 2 this is 28 px, so
     * the reach is 56 px and the dot is 14 px.
     */
    private val radius = 14 * resources.displayMetrics.density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(0x1E, 0x88, 0xE5)
        strokeWidth = 2 * resources.displayMetrics.density
    }
    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x1E, 0x88, 0xE5) }

    init {
        // The margins only take effect when the parent is a FrameLayout; they put the view's
        // origin on the image's top left corner.
        layoutParams = FrameLayout.LayoutParams(imageWidth, imageHeight).apply {
            leftMargin = imageX
            topMargin = imageY
        }
    }

    fun setBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
    }

    /**
     * A fraction becomes view pixels, so x 0.5 on an 800 px image is 400. getValue throws when the
     * key is missing.
     */
    private fun px(key: Int) = points.getValue(key).x * imageWidth
    private fun py(key: Int) = points.getValue(key).y * imageHeight

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A map that doesn't hold exactly four points draws nothing.
        if (points.size != 4) return
        // Perimeter: top left, top right, bottom right, bottom left
        val order = intArrayOf(0, 1, 3, 2)
        for (i in order.indices) {
            val a = order[i]
            // The modulo closes the outline, joining the last corner, 2, back to 0.
            val b = order[(i + 1) % 4]
            canvas.drawLine(px(a), py(a), px(b), py(b), linePaint)
        }
        for (key in 0..3) canvas.drawCircle(px(key), py(key), radius / 2, cornerPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The nearest corner within the reach wins, and -1 means none is in reach.
                dragged = points.keys.filter { key ->
                    Math.hypot((event.x - px(key)).toDouble(), (event.y - py(key)).toDouble()) <= radius * 2
                }.minByOrNull { key -> Math.hypot((event.x - px(key)).toDouble(), (event.y - py(key)).toDouble()) } ?: -1
                // Returning false on ACTION_DOWN declines the gesture, so its later events go
                // elsewhere, for example to the pager.
                if (dragged < 0) return false
                dragListener.onPointDraggingStarted()
            }
            // Touch coordinates are relative to this view; dividing by the image size and clamping
            // keeps the corner on the image. With an 800 px width, x -20 gives 0 and x 1000 gives
            // 1.
            MotionEvent.ACTION_MOVE -> if (dragged >= 0) {
                // The PointF is changed in place, which bypasses the setter and its copy.
                points.getValue(dragged).set(
                    (event.x / imageWidth).coerceIn(0f, 1f),
                    (event.y / imageHeight).coerceIn(0f, 1f),
                )
                invalidate()
            }
            // A cancelled gesture also ends the drag, so the listener always hears the end of a
            // drag it heard start.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragged >= 0) {
                dragged = -1
                dragListener.onPointDraggingCompleted()
            }
        }
        return true
    }

    interface OnPointDragListener {
        fun onPointDraggingStarted()
        fun onPointDraggingCompleted()
    }

    companion object {
        /** Sorts four corners into their quadrants around their centre; two in one quadrant collapse. */
        fun getOrderedPoints(points: List<PointF>): Map<Int, PointF> {
            // The centre is the mean of the points; an empty list gives an empty map.
            val cx = points.sumOf { it.x.toDouble() } / points.size
            val cy = points.sumOf { it.y.toDouble() } / points.size
            val ordered = HashMap<Int, PointF>()
            for (p in points) {
                // A point on a centre line matches no quadrant and gets key -1. In a diamond with
                // corners at (0.5, 0), (1, 0.5), (0.5, 1) and (0, 0.5), the centre is (0.5, 0.5),
                // every corner lies on a centre line, and only the last corner remains, under -1.
                val key = when {
                    p.x < cx && p.y < cy -> 0
                    p.x > cx && p.y < cy -> 1
                    p.x < cx && p.y > cy -> 2
                    p.x > cx && p.y > cy -> 3
                    else -> -1
                }
                ordered[key] = p
            }
            return ordered
        }

        /**
         * Only a map with exactly the keys 0 to 3 passes, so one holding -1 from getOrderedPoints
         * fails.
         */
        fun isValidShape(points: Map<Int, PointF>?): Boolean =
            points != null && points.size == 4 && (0..3).all { points.containsKey(it) }

        /** The whole image. */
        fun getDefaultPoints(): Map<Int, PointF> =
            mapOf(0 to PointF(0f, 0f), 1 to PointF(1f, 0f), 2 to PointF(0f, 1f), 3 to PointF(1f, 1f))
    }
}
