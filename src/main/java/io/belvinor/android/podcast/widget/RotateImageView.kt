/*
 * Image view that draws with bitmap filtering and anti-aliasing forced on for its canvas.
 */
package io.belvinor.android.podcast.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class RotateImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val drawPaint = Paint().apply {
        isAntiAlias = true
        isFilterBitmap = true
        color = Color.TRANSPARENT
    }
    /**
     * Clears no paint flags and sets filtering and anti-aliasing on every paint drawn to the
     * canvas, which smooths the image when it is scaled or transformed.
     */
    private val filterPaint = PaintFlagsDrawFilter(0, (Paint.FILTER_BITMAP_FLAG) or (Paint.ANTI_ALIAS_FLAG))

    override fun onDraw(canvas: Canvas?) {
        canvas?.run {
            // Set before super.onDraw so that the image's own drawing also goes through the
            // filter.
            drawFilter = filterPaint
            // Paint colour is transparent, so filling the canvas leaves the background visible
            // beneath the image drawn on top.
            drawPaint(drawPaint)
        }
        super.onDraw(canvas)
    }
}
