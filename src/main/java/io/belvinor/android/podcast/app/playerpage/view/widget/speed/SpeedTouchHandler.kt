/*
 * Turns raw touch events into a horizontal progress fraction and a press state for subclasses.
 * Down and move set the progress to x divided by the width and call onDrag. Up passes the last
 * progress to onRelease. Up and cancel clear the press state and reset the progress to 0. Nothing
 * happens until setWidth gives a positive width.
 */
package io.belvinor.android.podcast.app.playerpage.view.widget.speed

import android.view.MotionEvent
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP

abstract class SpeedTouchHandler() {

    private var progress = 0f
    private var width = 0f
    private var pressed = false
        private set(value) {
            // onPressChanged fires only on a real change, so repeated down or up events do not
            // notify twice.
            if (field != value) {
                field = value
                onPressChanged(value)
            }
        }

    protected abstract fun onPressChanged(value: Boolean)

    protected abstract fun onDrag(progress: Float)

    protected abstract fun onRelease(progress: Float)

    fun isPressed(): Boolean = pressed

    fun setWidth(width: Float) {
        this.width = width
    }

    fun onTouchEvent(event: MotionEvent) {
        if (width <= 0) return

        // The press state is updated before the drag and release callbacks run, so
        // onPressChanged(true) arrives before the first onDrag.
        when (event.actionMasked) {
            ACTION_DOWN -> pressed = true
            ACTION_UP -> pressed = false
            ACTION_CANCEL -> pressed = false
        }

        when (event.actionMasked) {
            ACTION_DOWN -> {
                // x is clamped only at 0, so dragging past the right edge gives more than 1; for
                // example, width 200 and x 250 give 1.25.
                this.progress = event.x.coerceAtLeast(0F) / width
                onDrag(this.progress)
            }
            ACTION_UP -> {
                // This uses the progress from the last down or move, not the up event's own x.
                // Cancel never reaches onRelease.
                onRelease(progress)
            }
            ACTION_MOVE -> {
                this.progress = event.x.coerceAtLeast(0F) / width
                onDrag(this.progress)
            }
        }

        if (listOf(ACTION_UP, ACTION_CANCEL).contains(event.actionMasked)) {
            this.progress = 0F
        }
    }
}
