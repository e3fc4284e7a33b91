/*
 * Lets a caller-supplied listener claim touch events before the children see them. When the
 * listener returns true the layout intercepts the gesture; otherwise RelativeLayout's own rule
 * decides.
 */
package io.belvinor.android.podcast.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

class InterceptRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var touchListener: ((MotionEvent) -> Boolean)? = null

    /**
     * A later call replaces the earlier listener.
     */
    fun setInterceptListener(listener: (MotionEvent) -> Boolean) {
        touchListener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return touchListener?.invoke(ev) == true || super.onInterceptTouchEvent(ev)
    }
}
