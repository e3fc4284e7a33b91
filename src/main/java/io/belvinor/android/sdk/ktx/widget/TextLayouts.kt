package io.belvinor.android.sdk.ktx.widget

import android.text.Layout
import android.text.StaticLayout
import android.widget.TextView

/**
 * Lays out [text] with this view's paint and line spacing, at [width] pixels
 * (by default the view's width less its horizontal padding).
 */
fun TextView.makeStaticLayout(
    text: CharSequence,
    width: Int = this.width - compoundPaddingLeft - compoundPaddingRight
): StaticLayout =
    StaticLayout.Builder.obtain(text, 0, text.length, paint, width.coerceAtLeast(0))
        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
        .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
        .setIncludePad(includeFontPadding)
        .build()
