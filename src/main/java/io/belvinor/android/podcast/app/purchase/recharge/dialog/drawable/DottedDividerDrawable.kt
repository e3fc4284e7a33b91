/*
 * Paints a light rounded-rect background with horizontal stripes over it. The stripes are
 * dividerThickness tall, one every 2 × dividerThickness, and run the full width. setBounds works
 * out the stripe y positions and the horizontal span and caches them. draw only reads these cached
 * values, so until bounds are set it draws an empty rect and no stripes.
 */
package io.belvinor.android.podcast.app.purchase.recharge.dialog.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import app.podcast.cosmos.R
import io.belvinor.android.sdk.ktx.dimen.dpToPx
import io.belvinor.android.sdk.ktx.content.getColorCompat

class DottedDividerDrawable(context: Context) : Drawable() {

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * This value serves as both the corner radius and the vertical margin before the first stripe
     * and after the last.
     */
    private val inset = context.dpToPx(3).toFloat()
    private val bgColor =
        context.getColorCompat(R.color.c_very_light_gray_f8)

    private val dividerColor = context.getColorCompat(R.color.c_very_light_gray)
    private val dividerThickness = context.dpToPx(2)

    /**
     * This is a float copy of the bounds, kept for drawRoundRect.
     */
    private val bounds = RectF()

    /**
     * This is null until the first setBounds, which keeps draw from painting stripes before
     * layout.
     */
    private var dividerRange: Pair<Int, Int>? = null
    private val dividerYs = mutableListOf<Int>()
    override fun draw(canvas: Canvas) {
        // One Paint is reused for the background and the stripes, so its color is reset on every
        // pass.
        paint.color = bgColor
        canvas.drawRoundRect(
            bounds,
            inset, inset, paint
        )

        paint.color = dividerColor
        dividerRange?.also { (l, r) ->
            dividerYs.forEach {
                val t = it.toFloat()
                canvas.drawRect(
                    l.toFloat(),
                    t,
                    r.toFloat(),
                    t + dividerThickness,
                    paint
                )
            }
        }
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        val t = top.toFloat()
        val b = bottom.toFloat()
        bounds.set(left.toFloat(), t, right.toFloat(), b)
        dividerYs.clear()
        // Stripes are only made when the height exceeds both insets plus one stripe. With inset 3,
        // thickness 2, top 0 and bottom 20, the candidates are 3..15 and the stripes fall at 3, 7,
        // 11 and 15. The last one ends at 17, which is bottom minus inset.
        if (b - (inset * 2 + dividerThickness) > t) {
            // one divider every 2 * dividerThickness px between the insets
            val list = (top + inset.toInt()..bottom - inset.toInt() - dividerThickness)
                .filter { i ->
                    val offsetY = i - inset.toInt()
                    offsetY % (dividerThickness * 2) == 0
                }
            dividerYs.addAll(list)

        }
        // This is set even when no stripes fit. The stripes lie between top+inset and
        // bottom−inset, below and above the corner arcs of radius inset, so full-width stripes
        // stay inside the rounded shape.
        this.dividerRange = left to right
    }

    /**
     * Alpha and color filters are ignored. The rounded corners stay transparent, so it reports
     * TRANSLUCENT.
     */
    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
