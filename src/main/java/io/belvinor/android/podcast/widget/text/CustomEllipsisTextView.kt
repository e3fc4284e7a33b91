/*
 * Text view that, after layout, ends its last shown line with "…" plus a caller-set suffix
 * whenever that line is ellipsized. setEllipsis stores the suffix and requests layout. onLayout
 * then trims the visible text by about the suffix's width and assigns the result back to text.
 */
package io.belvinor.android.podcast.widget.text

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class CustomEllipsisTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var ellipsis: String? = null

    /**
     * When the last allowed line is ellipsized, cuts its tail so that "…" followed by
     * the custom ellipsis text fits in place of the removed characters.
     */
    @SuppressLint("SetTextI18n")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        ellipsis?.takeIf {
            it.isNotEmpty()
        }?.let {
            // Line to check: maxLines 3 with three laid-out lines gives index 2, and an
            // out-of-range maxLines uses the last line.
            val ellipsisInLines = (if (maxLines in 1..layout.lineCount) maxLines else layout.lineCount) - 1
            if (layout.getEllipsisCount(ellipsisInLines) <= 0) {
                return
            }
            // Keeps only the visible text, up to the point where the layout starts ellipsizing
            // that line.
            val origin = text.subSequence(
                0,
                layout.getLineStart(ellipsisInLines) + layout.getEllipsisStart(ellipsisInLines)
            ).toString()

            val width = paint.measureText(it)
            val originLength = origin.length
            var chars = 0f
            var i = 0
            var c = ""
            // Widens a tail from the end until it measures wider than the suffix, so i becomes the
            // number of characters to drop, or the full length if none is wider.
            while (i != originLength) {
                i++
                c = origin.substring(originLength - i, originLength)

                chars = paint.measureText(c)
                if (chars > width) {
                    break
                }
            }

            val newText = """…$it"""

            val new = origin.substring(0, originLength - i).let { str ->
                var iNew = i
                // Drops one more character when the result would equal the current text.
                if (str + newText == text) {
                    iNew++
                }
                val count = originLength - iNew
                // A non-positive count leaves the text unchanged.
                if (count > 0) {
                    count
                } else {
                    null
                }
            }?.let { count ->
                origin.substring(0, count)
            }?.let { str ->
                str + newText
            }

            if (new != null) {
                text = new
            }
        }
    }

    fun setEllipsis(ellipsis: String?) {
        this.ellipsis = ellipsis
        requestLayout()
    }

    companion object
}
