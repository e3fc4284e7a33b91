/*
 * Decides whether one view is visible enough to count as read and feeds that to a
 * VisibilityTracker, whose callback goes to the read listener. Rect messages are checked against
 * width and height thresholds, and focus messages are passed on unchanged. Tracker callbacks are
 * dropped until setReadListener is called.
 */
package io.belvinor.android.widget.markread

import android.graphics.Rect
import android.view.View

internal class ReadStateHandler2(private val view: View) {

    private val readStateHelper = VisibilityTracker {
        readListener?.invoke(it)
    }
    private var readListener: ((Boolean) -> Unit)? = null
    private var rectListener: ((View, Rect) -> Unit)? = null

    private var validRatios: Pair<Float, Float> = 0f to 0f

    private fun isVisibleEnough(visibleRect: Rect): Boolean {
        val widthRatio = calculateVisibleRatio(false, visibleRect)
        val heightRatio = calculateVisibleRatio(true, visibleRect)
        // Both ratios must be strictly above their thresholds. With the default 0f to 0f, any
        // positive ratio on both axes passes.
        return widthRatio > validRatios.first && heightRatio > validRatios.second
    }

    /**
     * Returns 0 when either side is zero or negative. Example with the vertical side: height 100,
     * visible rect height 60, top 20, bottom 120 gives (min(60, 120) - max(0, 20)) / 100 = 0.4.
     */
    private fun calculateVisibleRatio(calculateVertical: Boolean, visibleRect: Rect): Float {
        val viewSide = if (calculateVertical) view.height else view.width
        val visibleSide = if (calculateVertical) visibleRect.height() else visibleRect.width()
        return if (viewSide > 0 && visibleSide > 0) {
            (Math.min(
                visibleSide,
                if (calculateVertical) view.bottom else view.right
            ) - Math.max(
                0,
                if (calculateVertical) view.top else view.left
            )) / viewSide.toFloat()
        } else 0.00f
    }

    fun onAttach() {
        // The tracker is reset before the attached flag is set, so a reattached view starts from a
        // fresh state.
        readStateHelper.reset()
        readStateHelper.setAttached(true)
    }

    fun onDetach() {
        readStateHelper.setAttached(false)
    }

    private var lastState: Int = -1

    // msg 0 carries the visible rect, msg 1 the window focus flag
    fun dispatchMessage(msg: Int, msgObj: Any?) {
        // Unknown message codes are ignored. A payload of the wrong type is ignored silently, and
        // then the rect listener is not called either.
        when (msg) {
            0 -> {
                (msgObj as? Rect)?.let { rect ->
                    readStateHelper.setVisibleFlag(isVisibleEnough(rect))
                    rectListener?.invoke(view, rect)
                }
            }
            1 -> {
                (msgObj as? Boolean)?.let {
                    readStateHelper.setWindowFocusFlag(it)
                }
            }
        }
    }

    fun setReadListener(listener: (Boolean) -> Unit) {
        this.readListener = listener
    }

    fun setRectListener(listener: (View, Rect) -> Unit) {
        this.rectListener = listener
    }

    fun setValidRatios(validWidthHeightRatios: Pair<Float, Float>) {
        this.validRatios = validWidthHeightRatios
    }
}
