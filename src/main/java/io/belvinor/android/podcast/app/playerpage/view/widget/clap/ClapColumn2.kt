/*
 * Holds one bar of the clap chart: its bounds, the color it is drawn in and an optional marker dot
 * at its bottom center. The renderer sets the bounds, calls layoutDot, assigns the column's
 * fractional range, then calls updateRange with the selection. draw then fills the rounded bar
 * with the idle color, the active color or a faded active color.
 */
package io.belvinor.android.podcast.app.playerpage.view.widget.clap

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.annotation.ColorInt
import app.podcast.cosmos.R
import io.belvinor.android.sdk.ktx.res.ColorUtils
import io.belvinor.android.sdk.ktx.content.getColorCompat

class ClapColumn2 private constructor() {

    val bounds = RectF()

    private var currentColor = 0

    private var idleColor = 0

    private var activeColor = 0

    private var range: Pair<Float, Float> = 0f to 0f

    private var showDot = false

    private var dotOuterRadius = 0f

    private var dotInnerRadius = 0f

    var dotCenter: Pair<Float, Float> = 0f to 0f
        private set

    companion object Creator {
        /**
         * Idle and current color both start as the white_ar10 resource color; the active color
         * stays 0 until setActiveColor is called.
         */
        fun create(context: Context): ClapColumn2 {
            return ClapColumn2().apply {
                setIdleColor(context.getColorCompat(R.color.white_ar10))
                setCurrentColor(idleColor)
            }
        }
    }

    fun layoutDot() {
        val columnWidth = bounds.width()
        dotInnerRadius = columnWidth * 0.2f
        dotOuterRadius = columnWidth * 0.7f

        // The dot is centered on the bar's bottom edge, so half of each circle lies below the bar.
        dotCenter = bounds.centerX() to bounds.bottom
    }

    fun draw(canvas: Canvas, paint: Paint) {
        paint.color = currentColor
        // Half the shorter side gives fully rounded ends; for example, a 6×40 bar gets radius 3.
        val radius = bounds.width().coerceAtMost(bounds.height()) / 2
        canvas.drawRoundRect(bounds, radius, radius, paint)

        if (showDot) {
            paint.color = activeColor
            canvas.drawCircle(dotCenter.first, dotCenter.second, dotOuterRadius, paint)
            paint.color = Color.WHITE
            canvas.drawCircle(dotCenter.first, dotCenter.second, dotInnerRadius, paint)
        }
    }

    /**
     * Returns true only when the selection partly overlaps this column's range; it returns false
     * when the selection misses the column or fully covers it.
     */
    fun updateRange(rangeStart: Float, rangeEnd: Float): Boolean {
        var partial = true

        val color = when {
            isOutOfRange(rangeStart, rangeEnd) -> {
                partial = false
                idleColor
            }
            inRange(rangeStart, rangeEnd) -> {
                partial = false
                activeColor
            }
            else -> {
                // 取区间交集 / 总区间 -> 区间交集占比.
                val progress =
                    (minOf(rangeEnd, range.second) - maxOf(rangeStart, range.first)).coerceAtLeast(0f) *
                        0.8f /
                        (range.second - range.first) +
                        0.2f

                ColorUtils.withAlpha(activeColor, (255 * progress).toInt())
            }
        }

        currentColor = color

        return partial
    }

    private fun isOutOfRange(rangeStart: Float, rangeEnd: Float): Boolean {
        // The comparisons are strict, so a selection that only touches a column edge goes to the
        // partial branch with zero overlap and 20% alpha.
        return range.second < rangeStart || rangeEnd < range.first
    }

    private fun inRange(rangeStart: Float, rangeEnd: Float): Boolean {
        // The comparisons are strict, so a selection edge lying exactly on a column edge also
        // counts as partial.
        return range.first > rangeStart && range.second < rangeEnd
    }

    fun setIdleColor(@ColorInt color: Int) {
        idleColor = color
    }

    fun setActiveColor(@ColorInt color: Int) {
        activeColor = color
    }

    fun setCurrentColor(@ColorInt color: Int) {
        currentColor = color
    }

    fun setRange(range: Pair<Float, Float>) {
        this.range = range
    }

    fun setShowDot(show: Boolean) {
        showDot = show
    }
}
