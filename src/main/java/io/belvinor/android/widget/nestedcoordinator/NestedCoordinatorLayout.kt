/*
 * A CoordinatorLayout that is also a nested-scrolling child, so scroll coming up from its
 * descendants is shared between its own nested-scrolling parent and its behaviors. On pre-scroll
 * the parent is offered the distance first, super.onNestedPreScroll gets the rest, and the parent
 * is offered what is still left. On scroll, leftover distance goes to the parent before super sees
 * it. Start and stop are forwarded upward through NestedScrollingChildHelper, and scrollState
 * records which phase ran last.
 */
package io.belvinor.android.widget.nestedcoordinator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper

class NestedCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr), NestedScrollingChild {

    /**
     * Relays every dispatch to this layout's own nested-scrolling parent. It must be declared
     * above the init block, because the isNestedScrollingEnabled assignment there calls the
     * override that uses it.
     */
    private val nestedHelper = NestedScrollingChildHelper(this)
    /**
     * Scratch consumed array shared by every pass. Each pass clears it first, so a pass that finds
     * no parent to take anything adds 0.
     */
    private val scrollOffset = IntArray(2)
    private var nestedScrollTarget: View? = null

    init {
        isNestedScrollingEnabled = true
    }

    /**
     * Returns the helper's result, true when the parent took part of dx/dy, with that share left
     * in consumed.
     */
    fun dispatchPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean = nestedHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)

    fun dispatchScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean =
        nestedHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type)

    fun startNestedScroll(axes: Int, type: Int): Boolean = nestedHelper.startNestedScroll(axes, type)

    fun stopNestedScroll(type: Int) {
        nestedHelper.stopNestedScroll(type)
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedHelper.isNestedScrollingEnabled = enabled
    }

    /**
     * Splits dx/dy into three passes: dispatchPreScroll, then super.onNestedPreScroll on the rest, then
     * dispatchPreScroll again on what super left. consumed gets the sum of all three. For dy=30
     * with takes of 10, 15 and 5, consumed[1]=30.
     */
    override fun onNestedPreScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        consumed: IntArray,
        type: Int
    ) {
        scrollState = SCROLL_STATE_NESTED_PRE

        var consumedByParentX = 0
        var consumedByParentY = 0
        scrollOffset.fill(0)
        // 拦截 parent 消费
        dispatchPreScroll(dxConsumed, dyConsumed, scrollOffset, null, type)
        consumedByParentX += scrollOffset[0]
        consumedByParentY += scrollOffset[1]
        // Distance left after the parent's first pass. For example, dy=30 with 10 taken leaves 20
        // for super.
        val dxRemainByParent = dxConsumed - scrollOffset[0]
        val dyRemainByParent = dyConsumed - scrollOffset[1]

        scrollOffset.fill(0)
        // parent 未消费
        super.onNestedPreScroll(
            target,
            dxRemainByParent, dyRemainByParent, scrollOffset, type
        )
        consumedByParentX += scrollOffset[0]
        consumedByParentY += scrollOffset[1]
        val dxWillConsumed = dxRemainByParent - scrollOffset[0]
        val dyWillConsumed = dyRemainByParent - scrollOffset[1]

        // Set before the second parent pass, so scrollState reads NESTED_POST while that dispatch
        // runs.
        scrollState = SCROLL_STATE_NESTED_POST
        // 剩余的再交给 parent 消费
        scrollOffset.fill(0)
        dispatchPreScroll(dxWillConsumed, dyWillConsumed, scrollOffset, null, type)
        consumedByParentX += scrollOffset[0]
        consumedByParentY += scrollOffset[1]

        // Overwrites the caller's consumed rather than adding to it, reporting the three shares
        // together.
        consumed[0] = consumedByParentX
        consumed[1] = consumedByParentY
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        var consumedByParentX = 0
        var consumedByParentY = 0
        // Only leftover distance is offered through dispatchPreScroll. Whatever it takes moves
        // from the unconsumed to the consumed figures before super.onNestedScroll sees them. scrollState stays
        // NESTED_SCROLL afterwards.
        if (dxUnconsumed != 0 || dyUnconsumed != 0) {
            scrollOffset.fill(0)
            scrollState = SCROLL_STATE_NESTED_SCROLL
            dispatchPreScroll(dxUnconsumed, dyUnconsumed, scrollOffset, null, type)
            consumedByParentX = scrollOffset[0]
            consumedByParentY = scrollOffset[1]
        }
        // For example, dyConsumed 10, dyUnconsumed 20 and a parent take of 8 reach super as 18
        // consumed and 12 unconsumed.
        super.onNestedScroll(
            target,
            dxConsumed + consumedByParentX,
            dyConsumed + consumedByParentY,
            dxUnconsumed - consumedByParentX,
            dyUnconsumed - consumedByParentY,
            type,
            consumed
        )
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Called before super.onStartNestedScroll so it always runs. Placed after `||`, it would be skipped whenever
        // super.onStartNestedScroll returned true.
        val enableByV1 = startNestedScroll(axes, type)
        // Accepted if either a behavior or this layout's own parent wants the scroll.
        return super.onStartNestedScroll(child, target, axes, type) || enableByV1
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        // Behaviors stop first, and then the stop is passed upward; nestedScrollTarget holds the
        // target only while that happens.
        super.onStopNestedScroll(target, type)
        nestedScrollTarget = target
        stopNestedScroll(type)
        nestedScrollTarget = null
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        // Keeps the vertical fling velocity as a whole number, then leaves the fling to super.
        lastFlingY = velocityY.toInt()
        return super.onNestedPreFling(target, velocityX, velocityY)
    }

    /**
     * Phase of the latest nested-scroll callback, one of the companion constants, starting at
     * SCROLL_STATE_NONE's value.
     */
    var scrollState = 0

    private var lastFlingY = 0

    companion object {
        const val SCROLL_STATE_NONE = 0

        const val SCROLL_STATE_NESTED_PRE = 1

        const val SCROLL_STATE_NESTED_POST = 2

        const val SCROLL_STATE_NESTED_SCROLL = 3
    }
}
