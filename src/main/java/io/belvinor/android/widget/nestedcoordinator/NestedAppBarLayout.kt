/*
 * Lets an AppBarLayout header be dragged and flung by touch while it takes part in nested
 * scrolling through a NestedCoordinatorLayout parent. Touches on the header are tracked in
 * onInterceptTouchEvent and onTouchEvent. Once a move passes the touch slop, a touch nested scroll
 * starts, and each step is split three ways: the coordinator pre-scrolls first, scrollHeaderBy
 * takes part of the rest, and the remainder is dispatched as scroll. On release, FlingRunnable
 * repeats the same split each animation frame with the non-touch type. The behavior casts its
 * parent to NestedCoordinatorLayout and its child to NestedAppBarLayout, so it needs both types.
 */
package io.belvinor.android.widget.nestedcoordinator

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.OverScroller
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import java.lang.ref.WeakReference
import kotlin.math.abs

internal class NestedAppBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : AppBarLayout(context, attrs),
    CoordinatorLayout.AttachedBehavior {

    /**
     * Mirrors listeners added through addOnOffsetChangedListener(), so manual offset changes in scrollHeaderBy can notify
     * them.
     */
    private val offsetListeners = arrayListOf<AppBarLayout.OnOffsetChangedListener>()

    /**
     * Receives the offset just set by scrollHeaderBy: 0 when fully expanded, down to
     * -totalScrollRange when fully collapsed.
     */
    private fun notifyOffsetListeners(offset: Int) {
        offsetListeners.forEach {
            it.onOffsetChanged(this, offset)
        }
    }

    /**
     * The mirror is a plain list, so a listener added twice is notified twice by
     * notifyOffsetListeners. Each remove call drops one occurrence.
     */
    override fun addOnOffsetChangedListener(listener: AppBarLayout.OnOffsetChangedListener) {
        super.addOnOffsetChangedListener(listener)
        offsetListeners.add(listener)
    }

    override fun removeOnOffsetChangedListener(listener: AppBarLayout.OnOffsetChangedListener) {
        super.removeOnOffsetChangedListener(listener)
        offsetListeners.remove(listener)
    }

    /**
     * Returns a new Behavior on each call. The drag, fling and scroll-target state lives in that
     * instance.
     */
    override fun getBehavior(): CoordinatorLayout.Behavior<AppBarLayout> {
        return Behavior()
    }

    class Behavior : AppBarLayout.Behavior {

        /**
         * Each frame, turns the scroller's change in position into a dy of previous minus current.
         * A falling offset therefore gives a positive, collapsing dy. Example: lastY -20, currY
         * -50 gives dy 30.
         */
        class FlingRunnable(
            private val coordinator: CoordinatorLayout,
            private val appbar: AppBarLayout,
            private val behavior: Behavior,
            private val scroller: OverScroller
        ) : Runnable {

            /**
             * Starts at the offset that was passed to fling, so the first frame's dy is measured
             * from there.
             */
            private var lastY: Int = scroller.startY

            override fun run() {
                if (scroller.computeScrollOffset()) {
                    val currY = scroller.currY
                    val dy = lastY - currY
                    lastY = currY
                    behavior.scrollChildTask(coordinator, appbar, dy)
                    // Reposts itself while the scroller is still running. When the scroller
                    // finishes, the non-touch nested scroll is ended instead.
                    ViewCompat.postOnAnimation(appbar, this)
                } else {
                    behavior.stopNestedScroll(coordinator)
                }
            }
        }

        /**
         * A reused buffer in which index 1 holds the vertical pixels consumed. It is cleared
         * before each dispatch.
         */
        private val consumedScroll = IntArray(2)
        /**
         * Holds how far the coordinator shifted during a dispatch. This shift is subtracted from
         * lastTouchY so that the next dy counts only finger movement.
         */
        private val nestedScrollOffset = IntArray(2)

        /**
         * Set when a nested scroll stops and cleared when one starts. It is held weakly, so the
         * behavior does not keep the view alive.
         */
        private var scrollTarget: WeakReference<View>? = null
        private var velocityTracker: VelocityTracker? = null
        /**
         * -1 means not read yet; ensureTouchSlop loads it once from ViewConfiguration.
         */
        private var touchSlop: Int = -1
        private var activePointerId = -1
        private var lastTouchY = 0
        private var isDragging = false
        private var scroller: OverScroller? = null
        private var flingRunnable: Runnable? = null

        constructor() : super()

        private fun stopNestedScroll(coordinator: CoordinatorLayout) {
            // 1 = non-touch scroll type
            (coordinator as NestedCoordinatorLayout).stopNestedScroll(1)
        }

        /**
         * Runs on up and cancel: ends any drag, forgets the pointer and releases the velocity
         * tracker.
         */
        private fun onTouchEnd(coordinator: CoordinatorLayout) {
            stopNestedDrag(coordinator)
            activePointerId = MotionEvent.INVALID_POINTER_ID
            recycleVelocityTracker()
        }

        /**
         * Any pending fling is cancelled first, so a new touch stops a moving header.
         */
        private fun onTouchDown(
            coordinator: CoordinatorLayout,
            child: AppBarLayout,
            ev: MotionEvent
        ) {
            // Stop any ongoing nested drag
            stopNestedDrag(coordinator)
            flingRunnable?.let {
                child.removeCallbacks(it)
                flingRunnable = null
                stopNestedScroll(coordinator)
            }
            val x = ev.x.toInt()
            val y = ev.y.toInt()
            // Tracking starts only if the touch is inside the header and the scroll target is at
            // its top, or no target is known. Otherwise no pointer or velocity tracker is set up
            // here, and later moves are not taken as a drag.
            if (coordinator.isPointInChildBounds(child, x, y) && isScrollTargetAtTop()) {
                lastTouchY = y
                activePointerId = ev.getPointerId(ev.actionIndex)
                ensureVelocityTracker()
            }
        }

        private fun recycleVelocityTracker() {
            velocityTracker?.let {
                it.recycle()
                velocityTracker = null
            }
        }

        /**
         * Used by fling frames. Example: dy 30, the pre-scroll consumes 10, and the header has 15
         * px of range left. The call then dispatches 25 as consumed and 5 as unconsumed.
         */
        private fun scrollChildTask(
            coordinator: CoordinatorLayout,
            child: AppBarLayout,
            dy: Int
        ) {
            consumedScroll.fill(0)
            // 1 = non-touch scroll type
            (coordinator as NestedCoordinatorLayout).dispatchPreScroll(
                0, dy,
                consumedScroll, null,
                1
            )
            val dyConsumed: Int = consumedScroll[1]
            val dyUnconsumed: Int = dy - consumedScroll[1]
            val headerConsumed: Int = scrollHeaderBy(child, dyUnconsumed)
            coordinator.dispatchScroll(
                0,
                dyConsumed + headerConsumed,
                0,
                dyUnconsumed - headerConsumed,
                null,
                1
            )
        }

        /**
         * Returns the pixels the header consumed. The result is 0 when the header is already at
         * its limit in the requested direction.
         */
        private fun scrollHeaderBy(child: AppBarLayout, delta: Int): Int {
            // Example: offset -40, range 100. Delta 30 moves to -70 and returns 30. Delta 80 clamps
            // at -100 and returns 60. A negative delta expands the header.
            val distance = (topAndBottomOffset - delta).coerceIn(-child.totalScrollRange, 0) - topAndBottomOffset

            setTopAndBottomOffset(topAndBottomOffset + distance)

            (child as NestedAppBarLayout).notifyOffsetListeners(topAndBottomOffset)

            // A collapse makes distance negative, so it is negated to match the dy convention,
            // where positive means collapse.
            return -distance
        }

        private fun ensureVelocityTracker() {
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain()
            }
        }

        /**
         * Returns false when the target has been collected or is not shown, or when it can still
         * scroll up. It returns true only when no reference is held.
         */
        private fun isScrollTargetAtTop(): Boolean {
            // without a known scroll target the header may always be dragged
            return scrollTarget?.let { reference ->
                reference.get()?.let {
                    it.isShown && !it.canScrollVertically(-1)
                } == true
            } ?: true
        }

        private fun ensureTouchSlop(view: View) {
            if (touchSlop < 0) {
                touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
            }
        }

        /**
         * Cancels any earlier fling, then flings from the current offset within [minOffset,
         * maxOffset]. A positive velocity moves the offset toward 0, which expands the header. The
         * method returns whether a fling was posted.
         */
        private fun startFling(
            coordinator: CoordinatorLayout,
            child: AppBarLayout,
            minOffset: Int,
            maxOffset: Int,
            velocity: Float
        ): Boolean {
            var flinging = false
            if (flingRunnable != null) {
                child.removeCallbacks(flingRunnable)
                flingRunnable = null
            }
            val scroller = this.scroller ?: OverScroller(child.context)
            scroller.fling(
                0, topAndBottomOffset,  // curr
                0, Math.round(velocity),  // velocity
                0, 0,  // x
                minOffset, maxOffset
            ) // y
            // The non-touch nested scroll is started and the runnable posted only if the scroller
            // reports movement. Otherwise the non-touch nested scroll is stopped right away.
            if (scroller.computeScrollOffset()) {
                // 2 = vertical axis, 1 = non-touch scroll type
                (coordinator as NestedCoordinatorLayout).startNestedScroll(
                    2,
                    1
                )
                val flingRunnable = FlingRunnable(coordinator, child, this, scroller)
                this.flingRunnable = flingRunnable
                ViewCompat.postOnAnimation(child, flingRunnable)
                flinging = true
            } else {
                stopNestedScroll(coordinator)
            }
            return flinging
        }

        /**
         * The isDragging guard pairs one start with one stop per drag, however many moves arrive.
         */
        private fun startNestedDrag(coordinator: CoordinatorLayout) {
            if (!isDragging) {
                isDragging = true
                // 2 = vertical axis, 0 = touch scroll type
                (coordinator as NestedCoordinatorLayout).startNestedScroll(
                    2,
                    0
                )
            }
        }

        private fun stopNestedDrag(coordinator: CoordinatorLayout) {
            if (isDragging) {
                isDragging = false
                // 0 = touch scroll type
                (coordinator as NestedCoordinatorLayout).stopNestedScroll(0)
            }
        }

        /**
         * Returns isDragging, so child views keep receiving touches until a vertical move passes
         * the slop.
         */
        override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
            ensureTouchSlop(parent)
            if (ev.action == MotionEvent.ACTION_MOVE && isDragging) {
                return true
            }
            when (ev.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    val activePointerId = activePointerId
                    if (activePointerId != MotionEvent.INVALID_POINTER_ID) {
                        val pointerIndex = ev.findPointerIndex(activePointerId)
                        if (pointerIndex != -1) {
                            val y = ev.getY(pointerIndex).toInt()
                            val yDiff = abs(y - lastTouchY)
                            // lastTouchY is reset to the point where the slop was crossed, so that
                            // the first dy in onTouchEvent starts from there.
                            if (yDiff > touchSlop) {
                                startNestedDrag(parent)
                                lastTouchY = y
                            }
                        }
                    }
                }
                MotionEvent.ACTION_DOWN -> {
                    onTouchDown(parent, child, ev)
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    onTouchEnd(parent)
                }
            }
            velocityTracker?.addMovement(ev)
            return isDragging
        }

        /**
         * Moves are handled only for the pointer recorded on down. If that pointer is not in the
         * event, the event is not consumed.
         */
        override fun onTouchEvent(
            parent: CoordinatorLayout,
            child: AppBarLayout,
            ev: MotionEvent
        ): Boolean {
            ensureTouchSlop(parent)
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    onTouchDown(parent, child, ev)
                }
                MotionEvent.ACTION_MOVE -> {
                    val activePointerIndex = ev.findPointerIndex(activePointerId)
                    if (activePointerIndex == -1) {
                        return false
                    }
                    val y = ev.getY(activePointerIndex).toInt()
                    var dy: Int = lastTouchY - y
                    // The slop is taken out of the first drag step, so the header does not jump.
                    // Example: dy 20 with slop 8 moves the header by 12.
                    if (!isDragging && abs(dy) > touchSlop) {
                        startNestedDrag(parent)
                        if (dy > 0) {
                            dy -= touchSlop
                        } else {
                            dy += touchSlop
                        }
                    }
                    if (isDragging) {
                        // 1 = dragging
                        (parent as NestedCoordinatorLayout).scrollState = 1
                        // Both buffers are cleared so that values from the last step do not leak
                        // into this dispatch.
                        consumedScroll.fill(0)
                        nestedScrollOffset.fill(0)
                        // 0 = touch scroll type
                        parent.dispatchPreScroll(
                            0, dy, consumedScroll,
                            nestedScrollOffset,
                            0
                        )
                        // Example: y 300 with a pre-scroll shift of 10 makes lastTouchY 290.
                        lastTouchY = y - nestedScrollOffset[1]
                        // The header takes only what the coordinator's pre-scroll left.
                        val headerConsumed: Int = scrollHeaderBy(child, dy - consumedScroll[1])
                        // Cleared again so that dispatchScroll reports only its own shift.
                        nestedScrollOffset.fill(0)
                        val dyConsumed: Int = consumedScroll[1] + headerConsumed
                        parent.dispatchScroll(
                            0, dyConsumed, 0, dy - dyConsumed,
                            nestedScrollOffset,
                            0
                        )
                        lastTouchY -= (nestedScrollOffset[1])
                    }
                }
                MotionEvent.ACTION_UP -> {
                    velocityTracker?.apply {
                        addMovement(ev)
                        computeCurrentVelocity(1000)
                        // Velocity is in pixels per second, because of the 1000 ms unit. A fling
                        // happens only if down set up a tracker, and it is bounded by fully
                        // collapsed (-totalScrollRange) and fully expanded (0).
                        val yvel = getYVelocity(activePointerId)
                        startFling(
                            parent,
                            child,
                            -(child.totalScrollRange),
                            0,
                            yvel
                        )
                    }
                    onTouchEnd(parent)
                }
                MotionEvent.ACTION_CANCEL -> {
                    onTouchEnd(parent)
                }
            }
            velocityTracker?.addMovement(ev)
            // A touch is consumed while a drag runs or a pointer on the header is tracked.
            return isDragging || activePointerId != MotionEvent.INVALID_POINTER_ID
        }

        override fun onNestedPreScroll(
            coordinatorLayout: CoordinatorLayout,
            child: AppBarLayout,
            target: View,
            dx: Int,
            dy: Int,
            consumed: IntArray,
            type: Int
        ) {
            // Only upward scrolls are taken before the target, so the header collapses first.
            // Downward scrolls reach the header only after the target, in onNestedScroll().
            if (dy > 0) {
                // Writes the positive pixels the header collapsed, up to its remaining range. The
                // target scrolls only the rest.
                consumed[1] = scrollHeaderBy(child, dy)
            }
        }

        /**
         * The header's top is compared before and after super runs to learn how far super moved
         * it. For a downward leftover, the pixels the header absorbed are moved from unconsumed to
         * consumed and dispatched on. Example: top goes from -50 to -20, so headerDyConsumed is
         * -30. With dyUnconsumed -40, the call dispatches dyConsumed - 30 as consumed and -10 as
         * unconsumed.
         */
        override fun onNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            child: AppBarLayout,
            target: View,
            dxConsumed: Int,
            dyConsumed: Int,
            dxUnconsumed: Int,
            dyUnconsumed: Int,
            type: Int,
            consumed: IntArray
        ) {
            val oldTop = child.top
            super.onNestedScroll(
                coordinatorLayout,
                child,
                target,
                dxConsumed,
                dyConsumed,
                dxUnconsumed,
                dyUnconsumed,
                type,
                consumed
            )
            if (dyUnconsumed < 0) {
                val headerDyConsumed = oldTop - child.top
                (coordinatorLayout as NestedCoordinatorLayout).dispatchScroll(
                    dxConsumed, dyConsumed + headerDyConsumed, dxUnconsumed, dyUnconsumed - headerDyConsumed,
                    null, type
                )
            }
        }

        /**
         * The result of super is ignored, and every nested scroll is accepted whatever its axes.
         */
        override fun onStartNestedScroll(
            parent: CoordinatorLayout,
            child: AppBarLayout,
            directTargetChild: View,
            target: View,
            nestedScrollAxes: Int,
            type: Int
        ): Boolean {
            scrollTarget = null
            super.onStartNestedScroll(
                parent, child, directTargetChild, target, nestedScrollAxes, type
            )
            return true
        }

        override fun onStopNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            abl: AppBarLayout,
            target: View,
            type: Int
        ) {
            // The stopped target becomes the one isScrollTargetAtTop checks on the next touch
            // down.
            super.onStopNestedScroll(coordinatorLayout, abl, target, type)
            // Keep a reference to the target view so we can ensure that the view is at the top
            scrollTarget = WeakReference(target)
        }
    }
}
