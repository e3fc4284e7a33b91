/*
 * Lays out and draws a fixed row of four CodeCharSlot cells across the owner's width and gives
 * each cell one character. layoutCells must run first, because cells stays empty until then and
 * setText before that only stores the text. Both layoutCells and setText reassign the characters
 * and then call renderFunc so the owner redraws. All slots share one Paint sized at 40sp, so every
 * cell uses the same text metrics.
 */
package io.belvinor.android.podcast.app.setting.teenmode.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import io.belvinor.android.podcast.utils.list.replaceAll
import io.belvinor.android.sdk.ktx.dimen.spToPx

class CodeCellRow(
  private val context: Context,
  private val renderFunc: () -> Unit
) {
  private val cellCount = 4
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    textSize = context.spToPx(40F)
  }
  /**
   * fontMetrics.top is negative, so negating it gives the baseline offset that puts the tallest
   * glyph tops at y = 0.
   */
  private val ascent = -paint.fontMetrics.top

  private val cells = mutableListOf<CodeCharSlot>()
  private var text = ""

  private fun applyCharacters() {
    cells.forEachIndexed { index, cell ->
      cell.setCharacter(text.getOrNull(index))
    }
  }

  /**
   * The height runs from the highest to the lowest glyph extent and is truncated to whole pixels;
   * the owning view measures itself to exactly this height.
   */
  fun getCellHeight() = paint.fontMetrics
    .let { fontMetrics ->
      val h = fontMetrics.bottom - fontMetrics.top
      return@let h.toInt()
    }

  fun draw(canvas: Canvas) {
    cells.forEach { it.draw(canvas) }
  }

  /**
   * Example: w = 300 gives a spacing of 100 and anchors at 0, 100, 200 and 300, so the first cell
   * starts at 0 and the last ends at 300. The cells are rebuilt from scratch on every call.
   */
  fun layoutCells(w: Int, h: Int) {
    // First cell aligns to the start, last to the end, the rest are centered
    val cellWidth = w / (cellCount - 1F)
    (0 until cellCount).map {
      CodeCharSlot(context, ascent, paint, w.toFloat(), h.toFloat())
        .apply {
          placeAt(
            x = cellWidth * it,
            horizontalAlign = when (it) {
              0 -> CodeCharSlot.HorizontalAlign.START
              cellCount - 1 -> CodeCharSlot.HorizontalAlign.END
              else -> CodeCharSlot.HorizontalAlign.CENTER
            }
          )
        }
    }.let { cells.replaceAll(it) }

    applyCharacters()
    renderFunc()
  }

  fun setText(text: String) {
    if (this.text == text) return

    // Characters past the fourth are dropped, so "ABCDE" is stored as "ABCD". Index lookups past
    // the end of the text return null, which leaves that slot empty.
    this.text = text.substring(0, minOf(text.length, cellCount))
    applyCharacters()
    renderFunc()
  }
}
