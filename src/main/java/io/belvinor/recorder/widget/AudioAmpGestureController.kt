package io.belvinor.recorder.widget

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * Turns the touches on [AudioAmplitudeView] into model actions: a drag scrolls by the x delta, a
 * long press followed by a move reports move start, deltas and end, and a single tap asks for a
 * smooth scroll that brings the tapped point under the baseline.
 */
internal class AudioAmpGestureController(
    private val view: View,
    private val onDeltaX: (Float) -> Unit,
    private val onRelease: () -> Unit,
    private val onMoveStart: () -> Unit,
    private val onMoveDelta: (Float) -> Unit,
    private val onMoveEnd: () -> Unit,
    private val onSmoothScroll: (Float) -> Unit
) {
    private var dragging = false
    private var moving = false
    private var lastX = 0f

    private val detector = GestureDetector(view.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // The view turns the tapped x into the scroll that brings it under the centre.
            onSmoothScroll(e.x)
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            moving = true
            onMoveStart()
        }
    })

    /** True while a finger is down and dragging or moving. */
    fun isBusy() = dragging || moving

    fun handleTouch(event: MotionEvent) {
        detector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                dragging = true
                view.parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val delta = event.x - lastX
                lastX = event.x
                if (moving) onMoveDelta(delta) else onDeltaX(delta)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                view.parent?.requestDisallowInterceptTouchEvent(false)
                if (moving) {
                    moving = false
                    onMoveEnd()
                } else {
                    onRelease()
                }
            }
        }
    }
}
