/*
 * Draws time labels along the bottom of an audio amplitude timeline. The view's horizontal centre
 * stands for the current duration, shifted by scrollOffset, and millisPixelRatio maps milliseconds
 * to pixels. The notify methods store these values and request a redraw only when they change;
 * onDraw picks a label spacing, finds the label nearest right of centre, then draws rightward to
 * the edge and leftward past it. Nothing is drawn until both a duration and a ratio are set.
 */
package io.belvinor.recorder.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import io.belvinor.android.recorder.R

class AudioAmpTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val textPaint: Paint

    private val textBaseline: Float
    private val textHeight: Int

    /**
     * Candidate label spacings in milliseconds, ascending; pickTimeStep takes the first giving
     * fewer than five labels across the width.
     */
    private val timeSteps = listOf(
        250L, 500L, 1000L, 5000L, 15_000L, 30_000L,
        60_000L,
        300_000L, 900_000L,
        1_800_000L,
        3600_000L
    )

    private var cachedTimeStep: Long? = null
    /**
     * Label text keyed by time; the format depends on the step, so onDraw clears it whenever the
     * step changes.
     */
    private val timeTextCache = mutableMapOf<Long, String>()

    private var durationMillis: Long = 0
    /**
     * Stored as (millis, pixels); until set, conversions return -1 and timeAtX returns null.
     */
    private var millisPixelRatio: Pair<Int, Int>? = null
    private var scrollOffset: Int = 0

    init {
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = context.getColor(R.color.record_audio_amp_time_default_text_color)
            textSize =
                context.resources.getDimensionPixelSize(R.dimen.record_audio_amp_time_default_text_size).toFloat()
        }

        // Drawing at height minus the font's bottom places the lowest descender on the view's
        // bottom edge.
        textBaseline = textPaint.fontMetrics.bottom
        textHeight = textPaint.fontMetricsInt.run { bottom - top }
    }

    /**
     * Integer division truncates: with (30000, 100), 95000 ms becomes 316 px.
     */
    private fun Long.millisToPixels(): Long {
        val pair = millisPixelRatio ?: return -1L
        return this * pair.second / pair.first
    }

    private fun Long.pixelsToMillis(): Long {
        val pair = millisPixelRatio ?: return -1L
        return this * pair.first / pair.second
    }

    private fun pickTimeStep(): Long {
        val duration = width.toLong().pixelsToMillis()
        // With (30000, 100) and width 300 the view spans 90000 ms; 15000 gives 6 labels, so 30000,
        // giving 3, is chosen.
        return timeSteps.firstOrNull { duration / it < 5 } ?: timeSteps.last()
    }

    private fun formatTimeAxisText(timeMillis: Long, timeStep: Long): String {
        return timeTextCache[timeMillis] ?: run {
            // Sub-second steps add hundredths; minutes show when nonzero or for whole-second
            // steps, hours only when nonzero: 65430 ms at step 250 gives 01:05.43, 5430 ms gives
            // 05.43, 5000 ms at step 1000 gives 00:05, 3725000 ms gives 1:02:05.
            val showTenMillis = timeStep < 1000
            val tenMillis = timeMillis % 1000 / 10
            val seconds = timeMillis / 1000 % 60
            val totalMinutes = timeMillis / 1000 / 60
            val minutes = totalMinutes % 60
            val hours = totalMinutes / 60

            val sb = StringBuilder()
            if (hours > 0) sb.append(hours)
                .append(":")

            if (totalMinutes > 0 || !showTenMillis) sb.append(minutes.formatToTwoDigits())
                .append(":")

            sb.append(seconds.formatToTwoDigits())
            if (showTenMillis) sb.append(".")
                .append(tenMillis.formatToTwoDigits())

            sb.toString()
                .also { timeTextCache[timeMillis] = it }
        }
    }

    private fun Long.formatToTwoDigits() = if (this > 9) "$this" else "0$this"

    /**
     * Returns a timeline position in pixels, not milliseconds: the duration's pixel sits at the
     * centre and scrollOffset shifts it.
     */
    private fun Int.timeAtX(): Int? {
        if (durationMillis == 0L || millisPixelRatio == null) return null
        return (durationMillis.millisToPixels() + (this - width / 2) - scrollOffset).toInt()
    }

    /**
     * postInvalidate lets these notify methods be called from threads other than the UI thread.
     */
    fun notifyDurationChange(millis: Long) {
        if (this.durationMillis != millis) {
            this.durationMillis = millis

            postInvalidate()
        }
    }

    // for example: 30_000 milliseconds is 100px
    fun notifyScaleChange(millisPixelRatio: Pair<Int, Int>) {
        if (this.millisPixelRatio != millisPixelRatio) {
            this.millisPixelRatio = millisPixelRatio

            postInvalidate()
        }

    }

    fun notifyScroll(offset: Int) {
        if (scrollOffset != offset) {
            scrollOffset = offset

            postInvalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val tickMark = width / 2
        if (tickMark <= 0) return

        val tickMarkTime = tickMark.timeAtX() ?: return
        val timeStep = pickTimeStep()
        if (cachedTimeStep != timeStep) {
            cachedTimeStep = timeStep
            timeTextCache.clear()
        }
        // Labels fall on timeline pixels that are multiples of pixels: with the numbers above, 316
        // and 100 give remaining 16 and startIndex 4, so the first label reads 120000 ms at x =
        // 150 + 84 = 234.
        val pixels = timeStep.millisToPixels().toInt()
        val remaining = tickMarkTime % pixels

        val startIndex = tickMarkTime / pixels + (if (remaining != 0) 1 else 0)
        val firstPivot = startIndex * timeStep
        val firstPivotX = tickMark + (if (remaining != 0) (pixels - remaining) else 0)
        var pivot = firstPivotX
        var timeMillis = firstPivot
        while (pivot < width) {
            // Times before zero get no label.
            if (timeMillis >= 0) {
                val timeText = formatTimeAxisText(timeMillis, timeStep)
                canvas.drawText(
                    timeText,
                    pivot - textPaint.measureText(timeText) / 2,
                    height - textBaseline,
                    textPaint
                )
            }

            pivot += pixels
            timeMillis += timeStep
        }

        // Walks left from the first label until pivot reaches -tickMark, so labels partly off the
        // left edge still draw: in the example at x 134, 34 and -66.
        pivot = firstPivotX
        timeMillis = firstPivot
        while (true) {
            pivot -= pixels
            timeMillis -= timeStep
            if (pivot <= -tickMark) break

            if (timeMillis >= 0) {
                val timeText = formatTimeAxisText(timeMillis, timeStep)
                canvas.drawText(
                    timeText,
                    pivot - textPaint.measureText(timeText) / 2,
                    height - textBaseline,
                    textPaint
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val h = MeasureSpec.makeMeasureSpec(textHeight, MeasureSpec.EXACTLY)
        setMeasuredDimension(w, h)
    }

    fun setTypeface(typeface: Typeface) {
        textPaint.typeface = typeface
        postInvalidate()
    }
}
