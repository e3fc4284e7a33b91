/*
 * Fits a list of text slices into a TextView's maxLines by joining them into spanned text and, on
 * overflow, cutting and ellipsizing a copy so the stored slices stay intact. updateSlices stores
 * the list and lays it out once the view has a width, and later width changes run that layout
 * again. measureWidth gives the view's onMeasure the width of the slice content.
 */
package io.belvinor.android.widget.slicetext

import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import io.belvinor.android.sdk.ktx.collection.deepEqualTo as isSameList
import io.belvinor.android.sdk.ktx.collection.refill as replaceItems
import io.belvinor.android.sdk.ktx.widget.makeStaticLayout
import kotlin.math.ceil

@Suppress("MemberVisibilityCanBePrivate")
class SliceTextHelper(private val textView: TextView) {

    private var slices = mutableListOf<TextSlice>()

    /**
     * Stays 0 until the first layout, which holds relayoutIfNeeded back until a width is known.
     */
    private var lastWidth: Int = 0

    init {
        // Only width changes re-fit the text; posting sets the text after this layout callback
        // instead of inside it.
        textView.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            if (lastWidth != v.width) {
                lastWidth = v.width
                v.post { relayoutIfNeeded() }
            }
        }
    }

    private fun renderSlices(slices: List<TextSlice>, end: Int) {
        cutSlicesAt(slices, end)
        ellipsizeSlices(slices)
        textView.text = slices.buildText()
    }

    /**
     * Keeps text up to offset end and clears later slices that can truncate. Ranges include both
     * ends, so an end on a boundary lands in the earlier slice: "abc","defg","hi" with end 5 skips
     * 0..3, cuts the second slice to "de" and clears "hi".
     */
    private fun cutSlicesAt(slices: List<TextSlice>, end: Int) {
        var cutSuccess = false
        var position = 0
        for (slice in slices) {
            if (cutSuccess) {
                slice.clearText()
                continue
            }
            val textLength = slice.text.length
            val textRange = position..position + textLength
            if (end !in textRange) {
                position += textLength
                continue
            }
            // truncateTo ignores index 0 and the full length, so a cut at either edge leaves this
            // slice whole but still ends the search.
            slice.truncateTo(end - position)
            cutSuccess = true
        }
    }

    /**
     * Unless the text already fits with room for an ellipsis, drops characters from the last
     * truncatable slice, moving backwards through the slices, until it fits. It then appends the
     * ellipsis to that slice. If that point is never reached, no ellipsis is added.
     */
    private fun ellipsizeSlices(slices: List<TextSlice>) {
        if (exceedsMaxLines(slices)) {
            return
        }
        breaker@ for (slice in slices.asReversed()) {
            while (slice.canTruncate()) {
                slice.dropLastChar()
                if (!exceedsMaxLines(slices)) {
                    continue
                }
                slice.append("…")
                break@breaker
            }
        }
    }

    /**
     * Keeps, in order, the slices whose inclusive offset range overlaps start..end.
     */
    private fun filterSlicesInRange(
        slices: List<TextSlice>,
        start: Int,
        end: Int
    ): List<TextSlice> {
        val result = mutableListOf<TextSlice>()
        var position = 0
        for (slice in slices) {
            val textLength = slice.text.length
            val textRange = position..position + textLength
            if (end < position || start > textRange.last) {
                position += textLength
                continue
            }
            result.add(slice)
            position += textLength
        }
        return result
    }

    /**
     * True for a negative maxLines, or when the text needs at most maxLines lines and its last
     * line has more free width than the ellipsis.
     */
    private fun exceedsMaxLines(slices: List<TextSlice>): Boolean {
        if (textView.maxLines < 0) return true
        val text = slices.buildText()
        val layout = textView.makeStaticLayout(text)
        if (layout.lineCount <= textView.maxLines) {
            val ellipsisWidth = textView.paint.measureText("…")
            val lastLineRemain = layout.width - layout.getLineWidth(layout.lineCount - 1)
            return lastLineRemain > ellipsisWidth
        }
        return false
    }

    /**
     * Returns the widest line at this width, rounded up: lines of 120.3 and 98 give 121.
     */
    fun measureWidth(width: Int): Int {
        if (slices.isEmpty()) {
            return 0
        }
        val text = slices.buildText()
        val layout = textView.makeStaticLayout(text, width)
        var w = -1f
        val lineCount = layout.lineCount
        if (lineCount > 0) {
            var i = 0
            while (true) {
                w = maxOf(w, layout.getLineWidth(i))
                ++i
                if (i >= lineCount) {
                    break
                }
            }
        }
        return ceil(w).toInt()
    }

    /**
     * Deep-equal lists are ignored. Wrap-content views are measured again because their width
     * comes from measureWidth.
     */
    fun updateSlices(newSlices: List<TextSlice>) {
        if (slices.isSameList(newSlices)) {
            return
        }
        slices.replaceItems(newSlices)
        relayoutIfNeeded()
        if (textView.layoutParams?.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            textView.requestLayout()
        }
    }

    private fun relayoutIfNeeded() {
        if (lastWidth > 0 && slices.isNotEmpty()) {
            layoutSlices(slices)
        }
    }

    /**
     * Sets the full text when there is no line limit, when it already fits, or when every slice
     * overlapping the hidden tail can truncate. Otherwise a copy is cut where the first hidden
     * line starts and then ellipsized.
     */
    private fun layoutSlices(slices: List<TextSlice>) {
        val maxLines = textView.maxLines
        val text = slices.buildText()
        if (maxLines < 0) {
            textView.text = text
            return
        }
        val layout = textView.makeStaticLayout(text)
        val visibleLineCount = layout.lineCount
        if (visibleLineCount <= maxLines) {
            textView.text = text
            return
        }
        val ellipsisStart = layout.getLineStart(maxLines)
        val ellipsizedSlices = filterSlicesInRange(slices, ellipsisStart, text.length)
        if (ellipsizedSlices.all { it.canTruncate() }) {
            textView.text = text
            return
        }
        // NOTE: 此处深拷贝一份，避免影响原始数据
        val clonedSlices = slices.map { it.copy() }
        renderSlices(clonedSlices, ellipsisStart)
    }

    /**
     * @suppress
     */
    @VisibleForTesting
    companion object {
        /**
         * Skips empty slices. Each slice's span, its payload and its extra spans cover exactly
         * that slice's characters, and the exclusive flags keep text inserted at either edge
         * outside them.
         */
        @VisibleForTesting
        fun List<TextSlice>.buildText(): SpannableStringBuilder {
            val ssb = SpannableStringBuilder()
            for (slice in this
                .filter { it.hasText() }) {
                val start = ssb.length
                ssb.append(slice.text)
                slice.span?.run {
                    ssb.setSpan(this, start, ssb.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                    getPayload()?.run { ssb.setSpan(this, start, ssb.length, SPAN_EXCLUSIVE_EXCLUSIVE) }
                }
                for (item in slice.extraSpans) {
                    ssb.setSpan(item, start, ssb.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            return ssb
        }
    }
}
