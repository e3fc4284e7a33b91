/*
 * Wraps text in a SpannableString and applies each given option to the whole text; null options
 * add no span.
 */
package io.belvinor.android.podcast.utils.view.span

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorInt

fun buildStyledText(
    text: CharSequence,
    @ColorInt textColor: Int? = null,
    textSize: Int? = null,
    onClick: ((View) -> Unit)? = null
) = SpannableString(text).apply {
    // Spans are exclusive at both ends, so text later inserted at either edge is not styled.
    if (onClick != null) {
        setSpan(
            ClickableLinkSpan(onClick),
            0,
            length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    if (textColor != null) {
        setSpan(
            ForegroundColorSpan(textColor),
            0,
            length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    if (textSize != null) {
        // The true flag reads textSize as density-independent pixels, so 16 gives 16dp, about 32
        // physical pixels at 2x density.
        setSpan(
            AbsoluteSizeSpan(textSize, true),
            0,
            length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
