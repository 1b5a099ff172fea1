/*
 * Lets a ViewPager's paging be switched off. While locked, both touch hooks return false without
 * calling the superclass, so the pager neither claims a gesture nor scrolls, and its children keep
 * getting the events.
 */
package mu.bruno.lib.docscanner.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** A ViewPager whose swiping can be switched off, e.g. while a crop corner is dragged. */
class LockableViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {
    private var swipeLocked = false

    fun setSwipeLocked(locked: Boolean) {
        swipeLocked = locked
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        !swipeLocked && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean = !swipeLocked && super.onTouchEvent(ev)
}
