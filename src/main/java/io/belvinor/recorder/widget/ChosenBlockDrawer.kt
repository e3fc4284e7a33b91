package io.belvinor.recorder.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

/** Draws the highlighted chosen block: the outer shape, then the inner shape over it. */
internal object ChosenBlockDrawer {
    fun draw(
        canvas: Canvas,
        outer: RectF,
        outerRadius: Float,
        outerPaint: Paint,
        inner: RectF,
        innerRadius: Float,
        innerPaint: Paint
    ) {
        canvas.drawRoundRect(outer, outerRadius, outerRadius, outerPaint)
        canvas.drawRoundRect(inner, innerRadius, innerRadius, innerPaint)
    }
}
