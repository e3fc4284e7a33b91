/*
 * Draws one speed mark as a rounded bar with its label underneath. The layer sets its bounds and
 * highlight, and setBounds also moves the label to the bar's bottom centre. Draw paints nothing,
 * label included, until a colour has been set through setColor or setHighlighted.
 */
package io.belvinor.android.podcast.app.playerpage.view.widget.speed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.playerpage.view.widget.speed.mark.TickerMark
import io.belvinor.android.sdk.ktx.content.resolveColor
import kotlin.math.min

class SpeedTickerMark(
    context: Context,
    val marker: TickerMark,
    private val tickerText: SpeedTickerText
) {

    private val defaultColor = context.resolveColor(R.color.white_ar20)

    /**
     * Stays null until the first setColor or setHighlighted call; while it is null, draw skips
     * both the bar and the text.
     */
    private var color: Int? = null

    private var left: Float = 0f
    private var top: Float = 0f
    private var right: Float = 0f
    private var bottom: Float = 0f

    private var radius: Float = 0f

    fun setColor(color: Int, textColor: Int?) {
        this.color = color
        tickerText.setTextColor(textColor)
    }

    /**
     * Keeps the vertical centre and makes the bar as tall as the given width. For example, top 0,
     * bottom 20 and width 4 give centre 10, top 8 and bottom 12. Because width / 2 is integer
     * division, an odd width loses one unit.
     */
    fun adjustHeight(width: Int) {
        val centerY = this.top + (bottom - top) / 2
        this.top = centerY - width / 2
        this.bottom = centerY + width / 2
        setBounds(this.left, this.top, this.right, this.bottom)
    }

    fun draw(canvas: Canvas, paint: Paint) {
        color?.let {
            paint.color = it
            canvas.drawRoundRect(
                left,
                top,
                right,
                bottom,
                radius,
                radius,
                paint
            )
            tickerText.draw(canvas, paint)
        }
    }

    fun setBounds(left: Float, top: Float, right: Float, bottom: Float) {
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
        // Half the shorter side is used, so the short ends become full semicircles; a 4 dp wide
        // bar gets a 2 dp radius.
        radius = min(right - left, bottom - top) / 2
        tickerText.setPosition((left + right) / 2, bottom)
    }

    /**
     * A highlighted mark uses the light colour for both bar and text. Otherwise the bar falls back
     * to the faint default, and the text colour is cleared so that the label's own visibility rule
     * decides.
     */
    fun setHighlighted(isLight: Boolean, lightColor: Int) {
        color = if (isLight) lightColor else defaultColor
        tickerText.setTextColor(if (isLight) lightColor else null)
    }
}
