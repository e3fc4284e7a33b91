/*
 * Lays out and paints the clap chart: a background split into a highlighted section and dimmed
 * sides, with one ClapColumn2 per value drawn on top. setSize and setColumnData rebuild the
 * columns, setSize and setValidRange rebuild the background paths, and setRange only recolors
 * existing columns. Recoloring reports a partly covered column's dot center to the range listener,
 * skipping repeats through selectedRange.
 */
package io.belvinor.android.podcast.app.playerpage.view.widget.clap

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.Px
import app.podcast.cosmos.R
import io.belvinor.android.podcast.utils.list.replaceAll
import io.belvinor.android.podcast.utils.log.Logger2
import io.belvinor.android.podcast.utils.view.corner.pathRadiusArray
import io.belvinor.android.sdk.ktx.content.getColorCompat
import io.belvinor.android.sdk.ktx.dimen.toPx

class ClapRenderer(private val view: View) {

    /**
     * Each value scales a bar between its minimum height (0) and the full usable height (1).
     */
    private val columns = ArrayList<Float>()

    /**
     * Indices of the columns that show a dot.
     */
    private val marks = HashSet<Int>()

    private val columnViews = ArrayList<ClapColumn2>()

    private val paths = ArrayList<ColoredPath>()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    @ColorInt
    private val highlightColor = view.context.getColorCompat(R.color.c_white_ar10)

    @ColorInt
    private val dimColor = view.context.getColorCompat(R.color.c_white_ar05)

    private val largeRadius = view.context.toPx(8f)

    private val smallRadius = view.context.toPx(1f)

    private val padding = view.context.toPx(5)

    private val spacing = view.context.toPx(3)

    @Px
    private val minSelectionWidth = view.context.toPx(40)

    private var width = 0f

    private var height = 0f

    private var rangeStart = 0f

    private var rangeEnd = 0f

    @ColorInt
    private var selectedColor: Int? = null

    /**
     * The last dot center sent to the listener; an equal value is not sent again.
     */
    private var selectedRange: Pair<Float, Float>? = null

    private var rangeListener: ((Pair<Float, Float>) -> Unit)? = null

    /**
     * fractionStart and fractionEnd are fractions of the usable width. The defaults 0..1 mean the
     * background is not split.
     */
    private var fractionStart = 0f

    private var fractionEnd = 1f

    /**
     * Null until buildRangePaths computes a split, so getValidRange falls back to 0..1.
     */
    private var validRange: Pair<Float, Float>? = null

    fun setRangeListener(listener: (Pair<Float, Float>) -> Unit) {
        this.rangeListener = listener
    }

    fun setRange(start: Float, end: Float) {
        // A reversed range is ignored, and the columns keep their previous colors.
        if (start > end) return

        rangeStart = start
        rangeEnd = end
        columnViews.forEach { updateColumn(it) }
        invalidateIfHasColumns()
    }

    fun getValidRange(): Pair<Float, Float> = validRange ?: (0f to 1f)

    fun drawContent(canvas: Canvas) {
        if (width <= 0 || height <= 0) return

        // With no range paths, the whole view gets one highlight rectangle. Columns are drawn
        // afterwards so they sit on top.
        paths
            .takeIf { it.isNotEmpty() }
            ?.forEach { it.draw(canvas, paint) }
            ?: run {
                paint.color = highlightColor
                canvas.drawRoundRect(
                    0f,
                    0f,
                    width,
                    height,
                    largeRadius,
                    largeRadius,
                    paint
                )
            }

        columnViews.forEach { it.draw(canvas, paint) }
    }

    fun setSize(width: Int, height: Int) {
        this.width = width.toFloat()
        this.height = height.toFloat()
        updateColumns()
        updatePaths()
    }

    fun setSelectedColor(@ColorInt color: Int) {
        selectedColor = color
        columnViews.forEach { it.setActiveColor(color) }
        // Re-applies the current range so existing columns take the new color at once.
        setRange(rangeStart, rangeEnd)
    }

    fun setValidRange(start: Float, end: Float) {
        fractionStart = start
        fractionEnd = end
        updatePaths()
    }

    fun setColumnData(columns: List<Float>, marks: Set<Int>) {
        this.columns.replaceAll(columns)
        this.marks.clear()
        this.marks.addAll(marks)
        updateColumns()
    }

    private fun buildColumns(): List<ClapColumn2> {
        val usableWidth = width - padding * 2
        val usableHeight = height - padding * 2

        val columnCount = columns.size
        // Each column gets width w and a gap of 0.6w, so n columns fill n*1.6w. For example,
        // usable width 320 with 20 columns gives w = 10 and a gap of 6.
        val maxColumnWidth =
            usableWidth / (columnCount + columnCount * 0.6)
        val minColumnHeight = maxColumnWidth * 2

        // Bars need at least twice the column width in height; otherwise no columns are built and
        // only the background is drawn. An empty value list also yields no columns.
        if (usableHeight.toDouble() < minColumnHeight) {
            Logger2.error(
                "columnMaxHeight should be greater than " +
                    "columnMinHeight, columnMaxHeight=" +
                    "$usableHeight, columnMinHeight=$minColumnHeight"
            )
            return emptyList()
        }

        val columnGap = 0.6 * maxColumnWidth
        val minPath = 1f / columnCount
        return columns.mapIndexed { index, value ->
            val columnHeight =
                (minColumnHeight + (usableHeight - minColumnHeight) * value)
            val columnTop = height - padding - columnHeight
            // Slot start plus half the gap centers each bar in its 1.6w slot.
            val columnLeft = (padding + index * maxColumnWidth * 1.6 +
                columnGap / 2)
            val columnRight = columnLeft + maxColumnWidth
            ClapColumn2.create(view.context)
                .apply {
                    selectedColor?.let { setActiveColor(it) }
                    bounds.apply {
                        left = columnLeft.toFloat()
                        top = columnTop.toFloat()
                        right = columnRight.toFloat()
                        bottom = height - padding.toFloat()
                    }
                }
                .also { column ->
                    column.layoutDot()
                    // Column i covers fractions i/n to (i+1)/n; with 4 columns, index 1 gets
                    // 0.25..0.5.
                    column.setRange(minPath * index to minPath * index + minPath)
                    updateColumn(column)
                    column.setShowDot(marks.contains(index))
                }
        }
    }

    private fun buildRangePaths(): List<ColoredPath> {
        validRange = null

        // The full range means no split background, and validRange stays null.
        if (fractionStart == 0f && fractionEnd == 1f) {
            return emptyList()
        }

        // The stored fractions themselves are clamped, so later rebuilds see the clamped values.
        if (fractionStart < 0f) {
            fractionStart = 0f
        }
        if (fractionEnd > 1f) {
            fractionEnd = 1f
        }
        if (fractionEnd <= fractionStart) {
            return emptyList()
        }

        val usableWidth = width - padding * 2f
        // Edge fractions snap to the view edges rather than to the padding, so the outer segment
        // reaches the rounded corner.
        var rangeStart = if (fractionStart == 0f) {
            0f
        } else {
            padding + fractionStart * usableWidth
        }

        var rangeEnd = if (fractionEnd == 1f) {
            width
        } else {
            padding + fractionEnd * usableWidth
        }

        val rangeWidth = rangeEnd - rangeStart

        // A short selection is widened to minSelectionWidth. It grows right if enough room remains
        // after rangeEnd; otherwise its start moves left. In either case it snaps to the edge when
        // less than largeRadius would be left.
        if (rangeWidth < minSelectionWidth) {
            if (width - rangeEnd > minSelectionWidth - rangeWidth) {
                rangeEnd = rangeStart + minSelectionWidth

                if (width - rangeEnd < largeRadius) {
                    rangeEnd = width
                }
            } else {
                rangeStart = (rangeEnd - minSelectionWidth).coerceAtLeast(0f)

                if (rangeStart < largeRadius) {
                    rangeStart = 0f
                }
            }
        }

        // Converts the possibly widened pixel bounds back to fractions, clamped to 0..1. For
        // example, padding 10, usable width 300 and pixels 70..130 give 0.2..0.4.
        this.validRange = ((rangeStart - padding) / usableWidth)
            .coerceAtLeast(0f) to ((rangeEnd - padding) / usableWidth).coerceAtMost(1f)

        return buildList {

            // Dim side segments are drawn only where space remains, each separated from the
            // highlight by a spacing gap.
            if (rangeStart > 0) {
                this += createRoundedPath(0f, rangeStart - spacing, dimColor)
            }
            this += createRoundedPath(rangeStart, rangeEnd, highlightColor)
            if (rangeEnd < width) {
                this += createRoundedPath(rangeEnd + spacing, width, dimColor)
            }
        }
    }

    private fun updateColumns() {
        columnViews.replaceAll(buildColumns())
        invalidateIfHasColumns()
    }

    private fun updatePaths() {
        paths.replaceAll(buildRangePaths())
        invalidateIfHasColumns()
    }

    private fun updateColumn(column: ClapColumn2) {
        // Only a partly covered column reports its dot center.
        if (column.updateRange(rangeStart, rangeEnd)) {
            dispatchRange(column.dotCenter)
        }
    }

    private fun dispatchRange(range: Pair<Float, Float>?) {
        // Pairs compare by value, so the same center is not dispatched twice.
        if (selectedRange == range) return

        selectedRange = range
        range?.let { rangeListener?.invoke(it) }
    }

    private fun createRoundedPath(start: Float, end: Float, @ColorInt color: Int): ColoredPath {
        return Path()
            .apply {
                addRoundRect(
                    start,
                    0f,
                    end,
                    height,
                    pathRadiusArray {
                        // Only a side that touches a view edge gets the large radius; inner sides
                        // get the small one.
                        leftRadius = if (start == 0f) largeRadius else smallRadius
                        rightRadius = if (end == width) largeRadius else smallRadius
                    },
                    Path.Direction.CW
                )
            }
            .let { path -> ColoredPath(path, color) }
    }

    private fun invalidateIfHasColumns() {
        if (columnViews.isNotEmpty()) {
            view.invalidate()
        }
    }
}
