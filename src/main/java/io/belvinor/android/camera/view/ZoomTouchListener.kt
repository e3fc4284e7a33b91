package io.belvinor.android.camera.view

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

/**
 * Installs itself on [view]: a tap calls [open] (the controller focuses), a pinch changes the zoom,
 * a fraction from 0 (none) to 1 (the most), which is handed to [sizeSetter].
 */
@SuppressLint("ClickableViewAccessibility")
class ZoomTouchListener(
    view: View,
    private val open: () -> Unit,
    private val sizeSetter: (Float) -> Unit
) : View.OnTouchListener {

    private var zoom = 0f

    private val tapDetector = GestureDetector(view.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            open()
            return true
        }
    })

    private val scaleDetector = ScaleGestureDetector(view.context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoom = (zoom + detector.scaleFactor - 1f).coerceIn(0f, 1f)
            sizeSetter(zoom)
            return true
        }
    })

    init {
        view.setOnTouchListener(this)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        if (!scaleDetector.isInProgress) tapDetector.onTouchEvent(event)
        return true
    }
}
