/*
 * Forwards clicks to an optional action. The drawing step skips the default link colour and
 * underline and clears any background colour.
 */
package io.belvinor.android.podcast.utils.view.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableLinkSpan(
    private val clickAction: ((widget: View) -> Unit)?
) : ClickableSpan() {

    override fun onClick(widget: View) {
        clickAction?.invoke(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.bgColor = 0
    }
}
