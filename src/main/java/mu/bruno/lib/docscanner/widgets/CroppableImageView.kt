/*
 * The view reports where its image is drawn so a crop overlay can be laid on it. After the normal
 * draw, onDraw maps the drawable's own bounds through imageMatrix, which holds the scale type's
 * scaling and offset, and adds the padding to get view coordinates. It tells the listener only
 * when that rectangle changes.
 */
package mu.bruno.lib.docscanner.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An ImageView that reports where its image is drawn, so a crop overlay can be laid on it. */
class CroppableImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    private var onDrawListener: OnDrawListener? = null
    private var lastReported: RectF? = null

    fun setOnDrawListener(listener: OnDrawListener) {
        onDrawListener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val d = drawable ?: return
        // A drawable with no intrinsic size, such as a plain colour, reports -1 and gives no
        // placement.
        if (d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        imageMatrix.mapRect(rect)
        // imageMatrix excludes the padding, which ImageView applies separately when drawing.
        rect.offset(paddingLeft.toFloat(), paddingTop.toFloat())
        // Reported once per image placement: each report adds an overlay
        if (rect == lastReported) return
        // A listener set after the first draw hears nothing until the placement changes.
        lastReported = rect
        // The bounds are truncated to whole pixels; a left edge of 12.7 is reported as 12.
        onDrawListener?.onDraw(rect.left.toInt(), rect.top.toInt(), rect.width().toInt(), rect.height().toInt())
    }

    interface OnDrawListener {
        fun onDraw(x: Int, y: Int, width: Int, height: Int)
    }
}
