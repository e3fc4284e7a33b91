/*
 * Positions and paints one character of the code row, or a rounded placeholder bar when the slot
 * holds no character. placeAt stores an anchor x and an alignment, and setCharacter stores the
 * character. Both then recompute x from the measured width of the current content, while y is
 * recomputed only for the empty bar. draw uses the shared paint, sets its color on each call, and
 * draws text at the fixed baseline passed in by the row.
 */
package io.belvinor.android.podcast.app.setting.teenmode.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import app.podcast.cosmos.R
import io.belvinor.android.sdk.ktx.dimen.dpToPx
import io.belvinor.android.sdk.ktx.content.getCompatColor

class CodeCharSlot(
  context: Context,
  private val baseline: Float,
  private val paint: Paint,
  private val slotWidth: Float,
  private val slotHeight: Float
) {
  enum class HorizontalAlign {
    START, CENTER, END
  }

  /**
   * This stays null until placeAt runs, and while it is null layoutText leaves x unchanged.
   */
  private var alignment: Pair<Float, HorizontalAlign>? = null
  private var character: Char? = null
  var x: Float = 0F
  var y: Float = 0F
    private set

  private val boxWidth = context.dpToPx(5F)
  private val boxHeight = context.dpToPx(12F)
  private val cornerRadius = context.dpToPx(5F)
  private val activeColor = context.getCompatColor(R.color.bright_cyan)
  private val textColor = context.getCompatColor(R.color.very_dark_violet)

  /**
   * Runs the empty-slot layout so that y is set before any character arrives.
   */
  init {
    setCharacter(null)
  }

  private fun layoutText() {
    val pair = alignment ?: return
    // Example: anchor 100, CENTER alignment and a glyph 24 px wide give x = 88. END ignores the
    // anchor and uses slotWidth minus the width.
    x = pair.run {
      var result = first
      when (second) {
        HorizontalAlign.START -> Unit
        HorizontalAlign.END -> {
          result = slotWidth - measureCharWidth()
        }
        HorizontalAlign.CENTER -> {
          result -= measureCharWidth() / 2
        }
      }
      return@run result
    }
  }

  /**
   * An empty slot is measured as the bar's width, so the bar aligns the same way a character
   * would.
   */
  private fun measureCharWidth() = character?.let {
    paint.measureText(it.toString())
  } ?: boxWidth

  /**
   * Example: slotHeight 60 and boxHeight 36 give y = 12; a slot shorter than the bar gives 0.
   */
  private fun centerVertically() {
    if (character == null) {
      y = ((slotHeight - boxHeight) / 2)
        .coerceAtLeast(0F)
    }
  }

  fun draw(canvas: Canvas) {
    character.let {
      if (it != null) {
        paint.color = textColor
        canvas.drawText(
          it.toString(), 0, 1, x, baseline, paint
        )
      }
    }

    // An empty slot shows a placeholder bar instead of a character
    character.let {
      if (it == null) {
        paint.color = activeColor
        canvas.drawRoundRect(
          x, y, x + boxWidth, y + boxHeight,
          cornerRadius, cornerRadius, paint
        )
      }
    }
  }

  fun setCharacter(character: Char?) {
    this.character = character
    layoutText()
    centerVertically()
  }

  fun placeAt(
    x: Float,
    horizontalAlign: HorizontalAlign
  ) {
    alignment = x to horizontalAlign
    layoutText()
  }
}
