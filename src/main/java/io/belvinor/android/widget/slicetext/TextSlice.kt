/*
 * A piece of text with an optional main span and extra spans, which SliceTextHelper joins into one
 * spanned text and shortens when it overflows. Every shortening call checks canTruncate first;
 * append does not.
 */
package io.belvinor.android.widget.slicetext

import io.belvinor.android.widget.slicetext.span.SliceSpan

class TextSlice(
    str: String,
    span: SliceSpan? = null,
    extraSpans: List<SliceSpan> = emptyList(),
    private val truncatable: Boolean = true
) {

    var text: String = str
        private set

    var span: SliceSpan? = span
        private set

    var extraSpans: List<SliceSpan> = extraSpans
        private set

    companion object

    fun append(string: String) {
        text += string
    }

    /**
     * False for a fixed slice, an unsupported span or extra span, or empty text. The empty-text
     * check also keeps dropLastChar away from empty strings.
     */
    fun canTruncate(): Boolean {
        return truncatable
            && span?.isSupported() != false
            && extraSpans.all { it.isSupported() }
            && text.isNotEmpty()
    }

    /**
     * Makes a new slice with the same text, reusing the span and list references.
     */
    fun copy(): TextSlice = TextSlice(text, span, extraSpans, truncatable)

    fun clearText() {
        if (canTruncate()) {
            text = ""
        }
    }

    /**
     * Index 0, or any index at or past the length, leaves the text unchanged, so this call never
     * cuts a slice to nothing.
     */
    fun truncateTo(index: Int) {
        if (canTruncate()) {
            if (index in 1 until text.length) {
                text = text.substring(0, index)
            }
        }
    }

    /**
     * Compares all four fields, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TextSlice
        if (text != other.text) return false
        if (span != other.span) return false
        if (extraSpans != other.extraSpans) return false
        return truncatable == other.truncatable
    }

    fun dropLastChar() {
        if (canTruncate()) {
            text = text.substring(0, text.length - 1)
        }
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + (span?.hashCode() ?: 0)
        result = 31 * result + extraSpans.hashCode()
        result = 31 * result + truncatable.hashCode()
        return result
    }

    fun hasText() = text.isNotEmpty()
}
