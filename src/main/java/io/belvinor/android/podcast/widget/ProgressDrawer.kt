/*
 * Draws a circular progress ring for a host view: a full track and, over it, a coloured arc that
 * starts at the top and grows clockwise with progress. The host passes its size through setSize
 * and calls draw from onDraw. It also forwards colour, progress and stroke changes, and each
 * setter invalidates the view only when the value changes.
 */
package io.belvinor.android.podcast.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import io.belvinor.android.sdk.ktx.content.colorOf
import io.belvinor.android.sdk.ktx.dimen.dpToPx

class ProgressDrawer(private val view: View) {
    private var width: Int = 0
    private var height: Int = 0

    /**
     * In Canvas arc angles, -90 degrees is twelve o'clock.
     */
    private val startAngle: Float = -90.0f
    private var sweepAngle: Float = 0.0f
    private var progress: Float = 0.0f

    private var strokeWidth: Float = dpToPx(view.context, 2.5f)
    private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@ProgressDrawer.strokeWidth
        strokeCap = Paint.Cap.ROUND
    }

    private val trackColor = colorOf(view.context, R.color.widget_dark_grayish_blue)
    private var progressColor = colorOf(view.context, R.color.widget_progress_view_default_color)
    /**
     * Stays null until setSize, so draw paints nothing before the first size arrives.
     */
    private var arcBounds: RectF? = null

    fun draw(canvas: Canvas) {
        arcBounds?.let {
            // Reapplied on each draw because setStrokeWidth may have changed the width after the
            // paint was built.
            strokePaint.strokeWidth = strokeWidth
            strokePaint.color = trackColor
            canvas.drawArc(it, startAngle, 360f, false, strokePaint)

            strokePaint.color = progressColor
            canvas.drawArc(it, startAngle, sweepAngle, false, strokePaint)
        }
    }

    fun setSize(w: Int, h: Int) {
        width = w
        height = h
        // The bounds are inset by half the stroke so the ring stays inside the view; a 6 px stroke
        // on a 100 × 100 view gives 3 to 97.
        val stroke = strokeWidth / 2
        arcBounds = RectF(stroke, stroke, width - stroke, height - stroke)
        view.invalidate()
    }

    fun setProgressColor(newColor: Int) {
        if (progressColor != newColor) {
            progressColor = newColor
            view.invalidate()
        }
    }

    fun setProgress(newProgress: Float) {
        if (progress != newProgress) {
            progress = newProgress
            // Progress is a fraction: 0.25 sweeps 90 degrees and 1.0 a full circle.
            sweepAngle = 360 * newProgress
            view.invalidate()
        }
    }

    fun setStrokeWidth(newWidth: Float) {
        if (strokeWidth != newWidth) {
            strokeWidth = newWidth
            // A new width changes the inset, so a drawer that is already sized rebuilds its
            // bounds.
            if (arcBounds != null) setSize(width, height) else view.invalidate()
        }
    }
}
