/*
 * Lays out a row of speed marks across the view and tracks which one is selected. setMarks,
 * setSize and setLightColor each trigger a relayout. updateProgress maps a 0..1 progress onto the
 * nearest mark, highlights it and reports which bar lost and which gained the highlight. Positions
 * given back to callers are fractions of the width, with mark i centred at (i+1)/(n+1). Layout
 * stops and returns null until the size fits and a light colour is set; while it is stopped, the
 * selection is not updated.
 */
package io.belvinor.android.podcast.app.playerpage.view.widget.speed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import io.belvinor.android.podcast.app.playerpage.view.widget.speed.mark.TickerMark
import io.belvinor.android.podcast.utils.list.replaceAll
import io.belvinor.android.podcast.utils.log.Logger2
import io.belvinor.android.sdk.ktx.dimen.dp

class SpeedTickerMarkLayer(
    private val paint: Paint,
    private val context: Context,
    private val onMarkChanged: () -> Unit
) {

    private var lightColor: Int? = null

    private var width = 0f
    private var height = 0f

    private var progress = 0f

    /**
     * Parallel to marks: entry i draws marks[i]. setMarks replaces both lists together so that the
     * indices stay aligned.
     */
    private val tickerMarks = mutableListOf<SpeedTickerMark>()
    private val marks = mutableListOf<TickerMark>()

    private var selectedMark: TickerMark? = null

    private fun layoutTickerMarks(): Pair<SpeedTickerMark?, SpeedTickerMark?>? {
        val tickerMarkWidth = context.dp(4)
        val tickerHeight = context.dp(20)
        val alwaysLandTickHeight = context.dp(8)

        // Each bar needs 4 dp, so ten marks need at least 40 dp of width and 20 dp of height.
        if (width < tickerMarks.size * tickerMarkWidth) {
            Logger2.warn("SpeedTickerMark width not enough")
            return null
        } else if (height < tickerHeight) {
            Logger2.warn("SpeedTickerMark height not enough")
            return null
        } else if (lightColor == null) {
            Logger2.warn("SpeedTickerMark no lightColor")
            return null
        }
        val yCenter = height / 2
        // The n marks split the width into n+1 equal gaps, and mark i sits at (i+1)*xScope. For
        // example, width 1100 with ten marks puts centres at 100, 200, up to 1000.
        val xScope = width / (tickerMarks.size + 1)

        val halfWidth = tickerMarkWidth / 2
        val halfHeight = tickerHeight / 2
        val halfAlwaysHeight = alwaysLandTickHeight / 2

        val newSelectedMark = findMarkAt(progress)
        // This fires before selectedMark and the bar bounds are updated, so the callback still
        // sees the old state.
        if (selectedMark != newSelectedMark) {
            onMarkChanged()
        }

        val oldMark = selectedMark?.let { getTickerMarkOf(it) }
        val newMark = newSelectedMark?.let { getTickerMarkOf(it) }

        // The result is null when the highlighted bar did not change, including when both are
        // null. Otherwise it is the (lost, gained) pair, and either side may be null.
        val result = if (oldMark == newMark) null else oldMark to newMark

        selectedMark = newSelectedMark

        tickerMarks.forEachIndexed { index, mark ->
            val xCenter = (index + 1) * xScope
            val markItem = marks[index]

            val isLight = markItem == selectedMark
            mark.setHighlighted(isLight, lightColor!!)

            // Selected marks and marks flagged alwaysLong are drawn 20 dp tall; all other marks
            // are 8 dp.
            val realHeight = if (markItem.alwaysLong || isLight) {
                halfHeight
            } else {
                halfAlwaysHeight
            }

            mark.setBounds(
                left = xCenter - halfWidth,
                top = yCenter - realHeight,
                right = xCenter + halfWidth,
                bottom = yCenter + realHeight
            )
        }

        return result
    }

    /**
     * 返回 相对 位置 ，请乘以视图宽度转成绘制位置
     */
    private fun getAdjacentMarkPosition(offset: Int): Float {
        // With no selection, indexOf returns -1, so both directions resolve to the first mark.
        // Clamping keeps the ends in place: next from the last mark stays on the last.
        val index = marks.indexOf(selectedMark)
        val nextIndex = (index + offset).coerceIn(0, marks.size - 1)
        return getMarkPosition(marks[nextIndex])
    }

    private fun getMarkPosition(mark: TickerMark): Float {
        val index = marks.indexOf(mark)
        if (index < 0) return 0f
        val step = 1.0f / (marks.size + 1)
        val offset = step / 2
        // Adding both halves gives step*(index+1), which matches the layout centres. With ten
        // marks, index 0 sits at 1/11.
        return step * index + offset + offset
    }

    private fun findMarkAt(xScope: Float): TickerMark? {
        return if (marks.isNotEmpty()) {
            val step = 1.0f / (marks.size + 1)
            // A mark wins when the progress lies within half a step of its centre. With ten marks
            // the step is about 0.0909, so progress 0.3 gives (0.3-0.0455)/0.0909 = 2.8, which
            // truncates to index 2, the 1.0 mark. Clamping sends anything past either end to the
            // first or last mark.
            val index = ((xScope - step / 2) / step).toInt()
                .coerceIn(0, marks.size - 1)

            marks[index]
        } else {
            null
        }
    }

    private fun getTickerMarkOf(mark: TickerMark): SpeedTickerMark? {
        val index = marks.indexOf(mark)
        return if (index >= 0) tickerMarks.getOrNull(index) else null
    }

    /**
     * 注意！这里是查找 相对的 值
     */
    fun findMarkPosition(value: Float): Float {
        // Speeds are matched by exact float equality. An unmatched value returns 0, the far left
        // edge, and not any mark centre.
        val mark = marks.find { it.speed == value } ?: return 0f
        return getMarkPosition(mark)
    }

    fun drawTickerMarks(canvas: Canvas) {
        tickerMarks.forEach { it.draw(canvas, paint) }
    }

    fun getNextMarkPosition() = getAdjacentMarkPosition(1)

    fun getPreviousMarkPosition() = getAdjacentMarkPosition(-1)

    fun getSelectedPercent(): Int {
        val position = marks.indexOf(selectedMark)
        // Integer division is used, so index 5 of ten marks gives 50. With no selection the index
        // is -1, which gives -10 for ten marks.
        return position * 100 / marks.size
    }

    fun getSelectedMark(): TickerMark? = selectedMark

    fun setSize(w: Int, h: Int) {
        this.width = w.toFloat()
        this.height = h.toFloat()
        layoutTickerMarks()
    }

    fun setLightColor(lightColor: Int) {
        this.lightColor = lightColor
        layoutTickerMarks()
    }

    fun setMarks(marks: List<TickerMark>) {
        // Each new mark gets its own label object, and building each label also sets its text size
        // on the shared paint.
        this.marks.replaceAll(marks)
        this.tickerMarks.replaceAll(
            marks.map {
                SpeedTickerMark(
                    context,
                    it,
                    SpeedTickerText(
                        paint,
                        context,
                        it.toLabel(),
                        it.alwaysShowText
                    )
                )
            }
        )

        layoutTickerMarks()
    }

    fun updateProgress(
        progress: Float,
        onTickerMarkRenderChange: (Int, Pair<SpeedTickerMark?, SpeedTickerMark?>) -> Boolean
    ): Boolean {
        // The layout only reruns when the progress actually changes; an unchanged value returns
        // false.
        if (this.progress != progress) {
            this.progress = progress
            val textChange = layoutTickerMarks()
            // The callback receives the light colour and the (lost, gained) pair, and returns true
            // when it takes over rendering of that change. In that case this method returns false.
            // It returns true when layout stopped, when the highlight did not move, or when the
            // callback declined.
            val render = textChange?.let { onTickerMarkRenderChange(lightColor!!, it) } ?: false
            // 没有正常绘制或者跟新文字才刷新
            return !render
        }

        return false
    }
}
