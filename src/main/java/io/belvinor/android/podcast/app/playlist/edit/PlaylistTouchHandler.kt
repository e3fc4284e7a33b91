/*
 * Handles dragging the playlist panel down. onInterceptTouchEvent feeds events to pullDetector,
 * which claims the gesture once a downward pull passes the touch slop and canScroll allows it.
 * onTouchEvent then turns each move into an offset for setOffset. On up or cancel it decides
 * through onSettled whether the panel stays shown. The velocity tracker and lastY are shared by
 * both entry points, so interception must see the start of a gesture first.
 */
package io.belvinor.android.podcast.app.playlist.edit

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import io.belvinor.android.podcast.utils.view.fling.VelocityTrackerHelper
import kotlin.math.abs

abstract class PlaylistTouchHandler(
    context: Context
) {

    protected abstract val offsetRange: Pair<Float, Float>
    protected abstract val range: Int
    protected abstract fun setOffset(value: Float)
    protected abstract fun onSettled(show: Boolean)
    protected abstract fun canScroll(): Boolean

    private var offset = 0f
    private var lastY = 0f
    private var isDragging = false

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity

    private fun applyDelta(delta: Float) {
        // The offset never goes below 0, so dragging above the start leaves the panel at rest.
        // range is read before and after setOffset to measure how much setOffset changed it.
        offset = (offset + delta).coerceAtLeast(0f)
        val old = range
        setOffset(offset)
        // keep the velocity reference in step with the change of range
        velocityTracker.offsetY += range - old
    }

    private fun finishGesture(event: MotionEvent) {
        velocityTracker.addEvent(event)
        val velocity = velocityTracker.computeYVelocity()
        // A fast fling wins. An upward fling has negative velocity and shows the panel. Otherwise
        // position decides: with offsetRange (0, 800), an offset of 300 is below 400 and shows,
        // while 500 dismisses.
        val show =
            if (abs(velocity) > minFlingVelocity) {
                velocity < 0
            } else {
                val (from, to) = offsetRange
                offset < (to - from) / 2
            }

        onSettled(show)
        resetState()
        pullDetector.reset()
        velocityTracker.reset()
    }

    private fun resetState() {
        offset = 0f
        lastY = 0f
    }

    fun onTouchEvent(event: MotionEvent): Boolean {
        val currentY = event.rawY
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = currentY
                velocityTracker.resetAndTrack(event)
            }

            MotionEvent.ACTION_MOVE -> {
                // The slop is checked against the last event and not against the down point, so
                // only one move that jumps past the slop starts the drag.
                if (!isDragging && abs(currentY - lastY) > touchSlop) {
                    isDragging = true
                }

                if (isDragging) {
                    val deltaY = currentY - lastY
                    applyDelta(deltaY)
                }

                // lastY advances on every move, so each applyDelta gets only the distance since
                // the previous event.
                lastY = currentY
            }

            MotionEvent.ACTION_UP -> {
                finishGesture(event)
                isDragging = false
            }

            MotionEvent.ACTION_CANCEL -> {
                finishGesture(event)
                isDragging = false
            }
        }
        velocityTracker.addEvent(event)
        // Every event is consumed, so this handler keeps the whole gesture once it has it.
        return true
    }

    private val pullDetector = object : PullDownGestureDetector(context) {
        override fun canDrag(): Boolean {
            return canScroll()
        }
    }

    private val velocityTracker = VelocityTrackerHelper()

    fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                velocityTracker.resetAndTrack(ev)
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                velocityTracker.reset()
            }
        }
        velocityTracker.addEvent(ev)

        if (ev.actionMasked == MotionEvent.ACTION_DOWN || ev.actionMasked == MotionEvent.ACTION_MOVE) {
            // lastY follows intercepted events, so the first delta in onTouchEvent is measured
            // from the last event seen here.
            lastY = ev.rawY
        }

        // Returns true only after the detector has seen a downward pull past the slop.
        return pullDetector.handleTouch(ev)
    }
}
