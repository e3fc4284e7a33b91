/*
 * An edit field for a four-character code that skips the normal EditText rendering and draws a
 * CodeCellRow instead. Text edits go through the watcher, which trims the editable and passes an
 * uppercased copy to the row. The row calls invalidate after each change. Measuring fixes the
 * height to the row's cell height, and each size change rebuilds the row's cells for the new
 * width.
 */
package io.belvinor.android.podcast.app.setting.teenmode.view.widget

import com.jakewharton.rxbinding3.view.clicks
import android.content.Context
import android.graphics.Canvas
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import io.belvinor.android.podcast.utils.format.KeyboardUtils
import java.util.Locale

class FourCodeInputView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {

  private val codeRow = CodeCellRow(
    context, ::invalidate
  )

  init {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      setDefaultFocusHighlightEnabled(false)
    }

    // Requests the keyboard as soon as the view is constructed.
    KeyboardUtils.showKeyboardDelayed(this)

    // Re-open the keyboard whenever the view is tapped
    this.clicks()
      .doOnNext { KeyboardUtils.showKeyboardDelayed(this) }
      .subscribe()

    addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(text: Editable?) {
        // Keep at most four characters
        if (text != null && text.length > 4) {
          // Deleting here fires afterTextChanged again; that second pass sees exactly four
          // characters and skips this branch.
          text.delete(4, text.length)
        }

        // Only the displayed copy is uppercased; the editable keeps the characters as typed.
        text?.toString()?.uppercase(Locale.US)?.let {
          codeRow.setText(it)
        }
      }

      override fun beforeTextChanged(
        text: CharSequence?, start: Int, count: Int, after: Int
      ) = Unit

      override fun onTextChanged(
        text: CharSequence?, start: Int, before: Int, count: Int
      ) = Unit
    })
  }

  /**
   * super.onDraw is not called, so the EditText's own text and cursor are never drawn.
   */
  override fun onDraw(canvas: Canvas) {
    codeRow.draw(canvas)
  }

  override fun onMeasure(
    widthMeasureSpec: Int, heightMeasureSpec: Int
  ) {
    val nextWidthSpec = widthMeasureSpec
    // Height is always exactly one line of code text
    val nextHeightSpec = View.MeasureSpec.makeMeasureSpec(
      codeRow.getCellHeight(),
      View.MeasureSpec.EXACTLY
    )

    super.onMeasure(nextWidthSpec, nextHeightSpec)
  }

  override fun onSizeChanged(
    w: Int, h: Int, oldw: Int, oldh: Int
  ) {
    super.onSizeChanged(w, h, oldw, oldh)
    codeRow.layoutCells(w, h)
  }
}
