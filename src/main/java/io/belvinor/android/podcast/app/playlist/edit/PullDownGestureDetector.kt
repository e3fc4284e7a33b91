/*
 * Detects a downward pull. It records rawY on down and sets dragging once a move is at least the
 * touch slop below that point and canDrag allows it. Dragging then holds until up, cancel or
 * reset. An upward move never starts a drag, because the delta must be positive.
 */
package io.belvinor.android.podcast.app.playlist.edit

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration

abstract class PullDownGestureDetector(context: Context) {

    companion object {

    }

    private var startY = -1f
    private var isDragging = false

    /**
     * Lazy, so the slop is read on the first move.
     */
    private val touchSlop by lazy {
        ViewConfiguration.get(context).scaledTouchSlop
    }

    abstract fun canDrag(): Boolean

    fun handleTouch(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> startY = event.rawY
            MotionEvent.ACTION_MOVE -> {
                // -1 means no down has been seen, so moves before a down are ignored. A down at
                // rawY exactly -1 is treated the same way.
                if (startY != -1f && !isDragging) {
                    val delta = event.rawY - startY
                    if (delta >= touchSlop && canDrag()) {
                        isDragging = true
                    }
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> reset()
        }
        return isDragging
    }

    fun reset() {
        isDragging = false
        startY = -1f
    }
}
