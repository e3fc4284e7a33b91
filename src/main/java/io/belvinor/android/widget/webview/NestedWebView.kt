/*
 * A WebView that handles vertical drags and flings itself, so that it can act as a
 * nested-scrolling child. Touch events go to the WebView unchanged until a vertical move passes
 * touch slop. The WebView then gets a cancel, and each later move is split three ways: the
 * parent's pre-scroll, this view's own scrollY clamped to its range, then the parent again for the
 * remainder. On release, an OverScroller fling is stepped once per animation frame with the same
 * split. nestedOffsetY and downY absorb shifts caused by the parent moving this view, so drag
 * deltas and velocity stay consistent.
 */
package io.belvinor.android.widget.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.view.animation.Interpolator
import android.webkit.WebView
import android.widget.OverScroller
import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import kotlin.math.abs

class NestedWebView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    WebView(context, attrs, defStyleAttr), NestedScrollingChild3 {

    companion object {
        /**
         * An ease-out quint curve, f(x) = (x-1)^5 + 1. For example, f(0) = 0, f(0.5) = 0.96875 and
         * f(1) = 1, so the fling covers most of its distance early and then slows.
         */
        val interpolator = Interpolator { input ->
            easeOutQuint(input)
        }

        private fun easeOutQuint(x: Float): Float {
            return (x - 1f).let { args -> args * args * args * args * args + 1 }
        }
    }

    // The WebView's own handling is given a copy, which body may modify, and the copy is recycled
    // afterwards. The original event stays unchanged for the logic here.
    private fun dispatchSuperEv(event: MotionEvent,
                                body: MotionEvent.() -> Unit = {}) {
        MotionEvent.obtain(event).apply {
            this.body()
            super.onTouchEvent(this)

        }.recycle()
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    // When true, a drag or horizontal latch never starts and no fling runs. Every event then goes
    // straight to the WebView.
    var disableScrolling = false
    private var isDragging = false
    private var isHorizontalScrolling = false
    private var downX = 0F
    private var downY = 0F

    // The total shift the parent has applied to this view during the current gesture. It is added
    // to each event fed to the velocity tracker, so the velocity reflects finger motion rather
    // than view motion. It resets on ACTION_DOWN.
    private var nestedOffsetY = 0
    // These are scratch arrays reused for each dispatch, and only index 1 (y) is read.
    private val scrollConsumed = IntArray(2)
    private val scrollOffset = IntArray(2)

    private val childHelper = NestedScrollingChildHelper(this).apply {
        isNestedScrollingEnabled = true
    }

    // A tracker is created lazily for each gesture and recycled in resetTouch.
    private var velocityTracker: VelocityTracker? = null
    private val minVelocity by lazy {
        ViewConfiguration.get(context).scaledMinimumFlingVelocity.toFloat()
    }
    private val maxVelocity by lazy {
        ViewConfiguration.get(context).scaledMaximumFlingVelocity.toFloat()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        obtainVelocityTracker()
        val action = event.actionMasked
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0
        }
        MotionEvent.obtain(event).also {
            it.offsetLocation(0f, nestedOffsetY.toFloat())
            velocityTracker?.addMovement(it)
        }.recycle()

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                downX = event.x
                // A new touch halts any running fling and opens a touch-type nested scroll before
                // the WebView sees the down.
                stopFling()
                startNestedScroll(SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH)
                dispatchSuperEv(event)
            }

            MotionEvent.ACTION_CANCEL -> {
                // Once dragging started, the WebView already got a cancel when the drag was
                // detected, so it is not sent another.
                if (!isDragging) {
                    dispatchSuperEv(event)
                }
                resetTouch()
            }

            MotionEvent.ACTION_UP -> {
                velocityTracker?.also {
                    if (!disableScrolling) {
                        // Velocity is in pixels per second, capped at maxVelocity.
                        it.computeCurrentVelocity(1000, maxVelocity)
                        // A finger moving down (positive yVelocity) must scroll the content up,
                        // which is a negative scrollY delta.
                        val velocityY = -it.yVelocity // invert
                        if (abs(velocityY) > minVelocity) {
                            flingScroll(velocityY.coerceIn(-maxVelocity, maxVelocity))
                        }
                    }
                }
                if (!isDragging) {
                    dispatchSuperEv(event)
                }
                resetTouch()
            }

            MotionEvent.ACTION_MOVE -> {
                // Before a drag starts, downY is the touch-down y, so this is the total travel.
                // Once dragging, handleNestedMove moves downY to the last handled y, so this
                // becomes the per-move delta. For example, a down at 500 and a move to 480 give
                // -20; with a slop of 16 the drag starts, and content scrolls by +20.
                val yOffset = event.y - downY
                // This is a snapshot taken before handleNestedMove rewrites the field; it is used
                // below to offset the horizontal copy.
                val downY = downY
                if (!isDragging && !disableScrolling && abs(yOffset) > touchSlop) {
                    isDragging = true
                    // The WebView receives a cancelled copy, so it drops its own handling of this
                    // gesture.
                    dispatchSuperEv(event)
                    {
                        this.action = MotionEvent.ACTION_CANCEL
                    }
                }

                // Once horizontal travel from the down x passes slop, this stays set until
                // resetTouch.
                if (!isHorizontalScrolling && !disableScrolling &&
                        abs(event.x - this.downX) > touchSlop) {
                    isHorizontalScrolling = true
                }
                if (isDragging) {
                    handleNestedMove((-yOffset).toInt(), event)
                }
                if (!isDragging) {
                    dispatchSuperEv(event)
                } else if (isHorizontalScrolling) {
                    dispatchSuperEv(event)
                    {
                        // The copy's y is shifted back to the snapshot of downY, so the vertical
                        // motion handled here is taken out of what the WebView sees.
                        offsetLocation(0F, downY - event.y)
                    }
                }
            }
        }
        // Every event is reported as consumed.
        return true
    }

    // A positive offset scrolls the content toward the bottom. The parent may consume part of it
    // first; what is left scrolls this view, and anything that still remains is offered to the
    // parent again.
    private fun handleNestedMove(offset: Int, event: MotionEvent) {
        var deltaY = offset
        scrollConsumed.fill(0)
        scrollOffset.fill(0)
        var downY = event.y
        dispatchNestedPreScroll(
                0,
                deltaY,
                scrollConsumed, scrollOffset, ViewCompat.TYPE_TOUCH
        )
        // If the parent moved this view, the event coordinates moved with it. Subtracting that
        // shift stops the next delta from counting it as finger motion.
        downY -= scrollOffset[1]
        nestedOffsetY += scrollOffset[1]
        deltaY -= scrollConsumed[1]

        var vDisConsumed = 0 + scrollConsumed[1]
        if (deltaY != 0) {
            val scrollY = scrollByClamped(deltaY.toFloat())
            scrollOffset.fill(0)
            // The consumed value reported is the parent's pre-scroll plus this view's own scroll.
            // The unconsumed value is what scrollByClamped could not apply.
            dispatchNestedScroll(
                    0,
                    vDisConsumed + scrollY.toInt(),
                    0,
                    (deltaY - scrollY).toInt(),
                    scrollOffset, ViewCompat.TYPE_TOUCH
            )
            downY -= scrollOffset[1]
            nestedOffsetY += scrollOffset[1]
        }
        // The next move's delta is measured from here.
        this.downY = downY
    }

    private fun flingScroll(velocityY: Float) {
        // Flings use the non-touch nested-scroll type, so resetTouch, which stops only the touch
        // type, leaves the fling running.
        startNestedScroll(SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH)
        flinger.start(velocityY.toInt())
    }

    private val flinger = Flinger()

    @SuppressLint("Recycle")
    private fun obtainVelocityTracker(): VelocityTracker {
        return velocityTracker ?: run {
            val tracker = VelocityTracker.obtain()
            velocityTracker = tracker
            tracker
        }
    }

    // Drives a fling frame by frame. The scroller starts at 0, and each frame passes on only the
    // change in currY since the previous frame.
    inner class Flinger : Runnable {
        private val scroller = OverScroller(context, interpolator)
        private var lastFlingY = 0

        fun start(velocityY: Int) {
            lastFlingY = 0
            // Bounds are effectively unlimited, so the scroller never clamps. Limits come from
            // scrollByClamped and from the parent.
            scroller.fling(0, 0, 0, velocityY, Int.MIN_VALUE, Int.MAX_VALUE, Int.MIN_VALUE,
                    Int.MAX_VALUE)
            postNext()
        }

        fun stop() {
            removeCallbacks(this)
            scroller.abortAnimation()
        }

        private fun postNext() {
            removeCallbacks(this)
            ViewCompat.postOnAnimation(this@NestedWebView, this)
        }

        override fun run() {
            val scroller = scroller
            if (scroller.computeScrollOffset()) {
                val currentY = scroller.currY
                val dy = currentY - lastFlingY
                lastFlingY = currentY
                var unConsumedY = dy

                scrollConsumed.fill(0)
                // Each frame's delta goes first to the parent, then to this view, and then any
                // remainder goes to the parent again.
                dispatchNestedPreScroll(0, unConsumedY, scrollConsumed, null, ViewCompat.TYPE_NON_TOUCH)
                unConsumedY -= scrollConsumed[1]
                var vDisConsumed = 0 + scrollConsumed[1]

                if (unConsumedY != 0) {
                    val scrollY = scrollByClamped(unConsumedY.toFloat())
                    val scrollOffsetY = scrollY.toInt()
                    vDisConsumed += scrollOffsetY
                    unConsumedY -= scrollOffsetY

                    if (unConsumedY != 0) {
                        scrollConsumed.fill(0)
                        dispatchNestedScroll(
                                0,
                                vDisConsumed,
                                0,
                                unConsumedY,
                                null, ViewCompat.TYPE_NON_TOUCH,
                                scrollConsumed
                        )
                        unConsumedY -= scrollConsumed[1]
                    }
                }

                // The fling ends when the scroller is done or reaches its final y. It also ends
                // when any distance is left unconsumed, meaning neither this view nor the parent
                // could take the whole step, for example at the bottom with a parent that won't
                // scroll.
                val isOver = scroller.isFinished || (unConsumedY != 0 ||
                        (scroller.finalY == scroller.currY))
                if (isOver) {
                    stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
                } else {
                    postNext()
                }
            }
        }
    }

    fun flingToBottom() {
        // Float.MAX_VALUE.toInt() saturates to Int.MAX_VALUE. This gives the largest downward
        // fling, and it stops once the content and the parent stop consuming.
        flingScroll(Float.MAX_VALUE)
    }

    // Applies as much of deltaY as fits in the scroll range and returns the applied amount. For
    // example, with range 3000, extent 1000 and offset 1900, the most it can move down is 100. A
    // deltaY of 250 then moves by 100 and returns 100, leaving the caller 150 unconsumed.
    private fun scrollByClamped(deltaY: Float): Float {
        val scrollY = computeVerticalScrollOffset().toFloat()
        val scrollRangeY =
                (computeVerticalScrollRange() - computeVerticalScrollExtent()).toFloat()
        val downDistanceY = scrollRangeY - scrollY
        val upDistanceY = 0 - scrollY
        val result = when {
            deltaY > downDistanceY -> downDistanceY
            deltaY < upDistanceY -> upDistanceY
            else -> deltaY
        }
        // The fractional part is dropped, which has no effect because callers pass whole values.
        this.scrollY += result.toInt()
        return result
    }

    private fun stopFling() {
        stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
        flinger.stop()
    }

    private fun recycleVelocityTracker() {
        velocityTracker?.also {
            it.clear()
            it.recycle()
            velocityTracker = null
        }
    }

    // Ends only the touch-type nested scroll, and drops the per-gesture velocity tracker.
    private fun resetTouch() {
        downY = 0F
        isDragging = false
        isHorizontalScrolling = false
        stopNestedScroll(ViewCompat.TYPE_TOUCH)
        recycleVelocityTracker()
    }

    // The nested-scrolling overrides below forward to childHelper. It tracks the nested parent
    // separately for the touch and non-touch types.
    override fun dispatchNestedPreScroll(
            dx: Int,
            dy: Int,
            consumed: IntArray?,
        offsetInWindow: IntArray?,
            type: Int
    ): Boolean {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
    }

    override fun dispatchNestedScroll(
            dxConsumed: Int,
            dyConsumed: Int,
            dxUnconsumed: Int,
            dyUnconsumed: Int,
            offsetInWindow: IntArray?,
            type: Int,
            consumed: IntArray
    ) {
        childHelper.dispatchNestedScroll(
                dxConsumed,
                dyConsumed,
                dxUnconsumed,
                dyUnconsumed,
                offsetInWindow,
                type,
                consumed
        )
    }

    override fun dispatchNestedScroll(
            dxConsumed: Int,
            dyConsumed: Int,
            dxUnconsumed: Int,
            dyUnconsumed: Int,
            offsetInWindow: IntArray?,
            type: Int
    ): Boolean {
        return childHelper.dispatchNestedScroll(
                dxConsumed,
                dyConsumed,
                dxUnconsumed,
                dyUnconsumed,
                offsetInWindow,
                type
        )
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        return childHelper.startNestedScroll(axes, type)
    }

    override fun stopNestedScroll(type: Int) {
        childHelper.stopNestedScroll(type)
    }

    override fun hasNestedScrollingParent(type: Int): Boolean {
        return childHelper.hasNestedScrollingParent(type)
    }
}
