package io.belvinor.android.podcast.widget

import android.content.Context
import android.graphics.Canvas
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
    }
    /**
     * Turns on bitmap filtering and anti-aliasing for everything drawn on the canvas, which
     * smooths the image's edges.
     */
    private val filterPaint = PaintFlagsDrawFilter(0, (Paint.FILTER_BITMAP_FLAG) or (Paint.ANTI_ALIAS_FLAG))

    override fun onDraw(canvas: Canvas?) {
        canvas?.run {
            drawFilter = filterPaint
            // Default Paint colour is black, so the whole canvas is filled black before the image
            // is drawn on top.
            drawPaint(drawPaint)
        }
        super.onDraw(canvas)
    }
}
