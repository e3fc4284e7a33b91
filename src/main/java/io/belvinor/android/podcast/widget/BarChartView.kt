/*
 * Draws a row of rounded bars, one per data value, set on the bottom padding edge, with heights
 * scaled from the data to the view's height. Data enters through setDoubleData or setIntData, and
 * computeBarHeights turns it into pixel heights once onSizeChanged has given a size. onMeasure
 * then sizes the width to fit the bars, and onDraw paints them. XML attributes give bar width,
 * gap, corner radius, colour, minimum height and the height used when every value is equal.
 */
package io.belvinor.android.podcast.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import io.belvinor.android.sdk.ktx.res.useAttrs

class BarChartView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Pixel sizes read from XML attributes, each 0 when the attribute is unset.
     */
    private var barWidth: Int = 0
    private var barGap: Int = 0
    private var barRadius = 0
    private var barMinHeight: Int = 0
    private var barAllSameHeight: Int = 0

    /**
     * Last size from onSizeChanged, 0 until the first layout, which keeps computeBarHeights and
     * onDraw idle.
     */
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0

    private var barColor = Color.BLACK
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var doubleData: List<Double> = mutableListOf()
    /**
     * Pixel heights matching doubleData by index, or empty when there is no room; onMeasure and
     * onDraw read only these.
     */
    private var barHeights: List<Int> = mutableListOf()

    init {
        useAttrs(attrs, R.styleable.widget_BarChartView) {
            barWidth = getDimensionPixelSize(R.styleable.widget_BarChartView_widget_bcv_bar_width, 0)
            barGap = getDimensionPixelSize(R.styleable.widget_BarChartView_widget_bcv_bar_gap, 0)
            barRadius = getDimensionPixelSize(R.styleable.widget_BarChartView_widget_bcv_bar_radius, 0)
            barColor = getColor(R.styleable.widget_BarChartView_widget_bcv_bar_color, Color.BLACK)
            barMinHeight = getDimensionPixelSize(R.styleable.widget_BarChartView_widget_bcv_bar_min_height, 0)
            barAllSameHeight = getDimensionPixelSize(R.styleable.widget_BarChartView_widget_bcv_bar_all_same_height, 0)
        }
        // The layout preview has no data set, so it shows sample bars.
        if (isInEditMode) {
            setDoubleData(listOf(1.0, 2.0, 4.0, 6.0, 0.0, 4.0, 5.0))
        }
    }

    private fun computeBarHeights() {
        // Empty data drops the bars of earlier data, whatever the size.
        if (doubleData.isEmpty()) barHeights = mutableListOf()
        if (viewWidth <= 0 || viewHeight <= 0 || doubleData.isEmpty()) {
            return
        }

        val max = doubleData.maxOrNull() ?: return
        val min = doubleData.minOrNull() ?: return

        barHeights = when {
            // Equal values leave no range to scale, so every bar takes barAllSameHeight; for
            // example, [3.0, 3.0] gives two bars of that height.
            max == min -> {
                mutableListOf<Int>().apply {
                    repeat(doubleData.size) {
                        add(barAllSameHeight)
                    }
                }
            }
            else -> {
                // Example: height 100, no padding and a minimum of 10 leave 90; for data from 0 to
                // 6 the multiplier is 15, so 4.0 becomes 4 × 15 + 10 = 70 and 6.0 fills all 100.
                val availableHeight = viewHeight - paddingTop - paddingBottom - barMinHeight
                // Padding and minimum height that fill the view leave no bars at all.
                if (availableHeight <= 0) {
                    mutableListOf()
                } else {
                    // Scale values linearly so the minimum maps to barMinHeight
                    val multiplier = (availableHeight) / (max - min)
                    doubleData.map { ((it - min) * multiplier + barMinHeight).toInt() }
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (viewWidth <= 0 || viewHeight <= 0) {
            return
        }
        barHeights.forEachIndexed { index, height ->
            barPaint.color = barColor
            val r = barRadius
            // Bar i starts i × (barWidth + barGap) right of the left padding and rises from the
            // bottom padding edge by its height.
            val l = (paddingLeft + index * (barWidth + barGap)).toFloat()
            val b = (viewHeight - paddingBottom).toFloat()
            val t = (b - height)
            val rt = (l + barWidth)
            canvas?.drawRoundRect(l, t, rt, b, r.toFloat(), r.toFloat(), barPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With bars present, the width is forced to exactly the bars, gaps and padding; 7 bars of
        // 8 px with 4 px gaps give 56 + 24 = 80. Otherwise the parent's spec stands.
        val newWidthMeasureSpec = if (barHeights.isNotEmpty()) {
            val contentWidth = paddingLeft + paddingRight +
                    barHeights.size * barWidth + (barHeights.size - 1) * barGap
            MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY)
        } else {
            widthMeasureSpec
        }
        super.onMeasure(newWidthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        computeBarHeights()
        // Heights set before the first layout exist only now, so the width is measured again to
        // fit the bars, after this layout pass.
        post { requestLayout() }
    }

    fun setBarColor(color: Int) {
        barColor = color
    }

    fun setDoubleData(dataList: List<Double>) {
        doubleData = dataList
        // Before the first layout this keeps the old heights for non-empty data, and onSizeChanged
        // computes the new ones later.
        computeBarHeights()
        // A laid-out chart is measured and drawn again with the new bars.
        requestLayout()
        invalidate()
    }

    /**
     * Each Int becomes a Double, so both setters share one path.
     */
    fun setIntData(intDataList: List<Int>) {
        val dataList = intDataList.map {
            it.toDouble()
        }
        setDoubleData(dataList)
    }
}
