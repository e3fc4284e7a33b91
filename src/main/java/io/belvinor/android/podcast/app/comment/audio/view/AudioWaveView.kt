/*
 * Draws a row of rounded bars, each bar's height set by a 0..1 value between a minimum and maximum
 * height. setValues either rebuilds the bar list, when the count changes, or updates each existing
 * bar in place. setProgress marks the bars up to a fraction as played. onDraw reads each WaveBar's
 * current value and color on every pass. onMeasure sizes the view to fit the bars exactly.
 */
package io.belvinor.android.podcast.app.comment.audio.view

import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.content.Context
import android.view.View
import app.podcast.cosmos.R
import app.podcast.cosmos.R.styleable
import io.belvinor.android.podcast.utils.collection.replaceWith as replace
import io.belvinor.android.sdk.ktx.res.useAttrs as attrs
import io.belvinor.android.sdk.ktx.dimen.dp
import io.belvinor.android.sdk.ktx.content.getColorCompat as resColor

class AudioWaveView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) : View(context, attributeSet, defStyle) {

    /**
     * Gaps sit before the first bar and after the last too, so n bars have n + 1 gaps.
     */
    private val barSpacing = context.dp(2)

    private var maxBarHeight: Int = 0
    private var minBarHeight: Int = 0
    private var barWidth: Int = 0

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.resColor(R.color.c_white)
    }

    private val bars = mutableListOf<WaveBar>()
    private var progress: Float = 1f // play all without progress by default

    init {
        // attribute indices within styleable.AudioWaveView
        attrs(attributeSet, styleable.AudioWaveView) {
            barWidth = getDimensionPixelSize(
                2,
                context.dp(2)
            )
            maxBarHeight = getDimensionPixelSize(
                0,
                context.dp(20)
            )
            minBarHeight = getDimensionPixelSize(
                1,
                context.dp(4)
            )
        }
        // Sample heights so the layout editor has bars to preview.
        if (isInEditMode) {
            setPercentValues(listOf(20, 30, 30, 100, 40, 50, 80, 30, 20), false)
        }
    }

    /**
     * Percentages are divided by 100, so 30 becomes 0.3.
     */
    fun setPercentValues(hs: List<Int>, animate: Boolean) {
        setValues(hs.map { it / 100F }, animate)
    }

    fun setValues(vs: List<Float>, animate: Boolean) {
        // A new count needs new bars and a re-measure, because the width depends on the count; the
        // same count only updates the values, optionally animated.
        if (bars.size != vs.size) {
            bars.forEach { it.release() }
            bars.replace(vs.map { heightValue ->
                WaveBar(
                    this,
                    true,
                    heightValue,
                )
            })
            requestLayout()
            invalidate()
        } else {
            vs.forEachIndexed { index, value ->
                val bar = bars[index]
                bar.updateValue(value, animate)
            }
        }
    }

    fun setProgress(v: Float, animate: Boolean) {
        // Unchanged values and values outside 0..1 are ignored.
        if (progress != v && v in 0f..1f) {
            progress = v
            val size = bars.size
            bars.forEachIndexed { index, bar ->
                bar.updatePlayed(((index + 1).toFloat() / size) <= v, animate)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bars.forEachIndexed { index, bar ->
            val minBarH = minBarHeight
            // With min 4px, max 20px and value 0.5, the bar is 12px tall.
            val barH = (maxBarHeight - minBarH) * bar.currentValue() + minBarH

            // With width 2px and spacing 2px, bar 0 starts at 2 and bar 1 at 6.
            val barL = (index * barWidth + (index + 1) * barSpacing).toFloat()
            // Centers the bar vertically.
            val barT = (height - barH) / 2
            val barR = barL + barWidth

            // A radius of half the width fully rounds the bar's ends.
            val barBr = barWidth / 2f

            paint.color = bar.currentColor()
            canvas.drawRoundRect(
                barL, barT.toFloat(),
                barR, barT + barH,
                barBr, barBr, paint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = bars.size
        val w = if (size == 0) {
            0
        } else {
            barWidth * size + barSpacing * (size + 1)
        }

        // The measure specs are ignored; 3 bars of width 2 with spacing 2 give width 14, and the
        // height is always maxBarHeight.
        setMeasuredDimension(w, maxBarHeight)
    }
}
