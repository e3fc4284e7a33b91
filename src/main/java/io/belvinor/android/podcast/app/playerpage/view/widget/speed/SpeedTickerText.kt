/*
 * Draws one mark's speed label, centred horizontally under a point. The text width and the
 * baseline offset are measured once at construction at 12 sp, which also leaves that size on the
 * shared paint. Draw sets the size again because the same paint is used at other sizes, such as
 * the 13 sp in SpeedTextMetrics.
 */
package io.belvinor.android.podcast.app.playerpage.view.widget.speed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import app.podcast.cosmos.R
import io.belvinor.android.sdk.ktx.dimen.dp
import io.belvinor.android.sdk.ktx.content.resolveColor
import io.belvinor.android.sdk.ktx.dimen.sp

class SpeedTickerText(
    paint: Paint,
    context: Context,
    private val text: String,
    private val showLabel: Boolean
) {

    private val textSize: Float
    private val textOffsetX: Float
    private val textOffsetY: Float

    private val defaultColor = context.resolveColor(R.color.white_ar20)

    private var textColor: Int? = null

    private var x = 0f
    private var y = 0f

    init {
        textSize = context.sp(12).toFloat()
        paint.textSize = textSize
        textOffsetX = -paint.measureText(text) / 2
        // + top 竟然是负值
        textOffsetY = context.dp(4) - paint.fontMetrics.top
    }

    fun draw(canvas: Canvas, paint: Paint) {
        // An explicit colour always wins, so a highlighted mark shows its text. Without one, only
        // labels built with showLabel are drawn, in the faint default colour; any other label is
        // skipped.
        val color = textColor ?: if (isLabelVisible()) defaultColor else null
        color?.let {
            paint.textSize = textSize
            paint.color = it
            canvas.drawText(text, x, y, paint)
        }
    }

    fun isLabelVisible(): Boolean = showLabel

    fun setTextColor(color: Int?) {
        this.textColor = color
    }

    fun setPosition(px: Float, py: Float) {
        x = px + textOffsetX
        y = py + textOffsetY
    }
}
