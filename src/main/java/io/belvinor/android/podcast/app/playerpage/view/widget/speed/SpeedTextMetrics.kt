/*
 * Works out the vertical space a speed label needs: an 8 dp top margin plus the font's
 * top-to-bottom line height at 13 sp. As a side effect, it leaves that text size set on the paint
 * it is given.
 */
package io.belvinor.android.podcast.app.playerpage.view.widget.speed

import android.graphics.Paint
import android.view.View
import io.belvinor.android.sdk.ktx.dimen.dp
import io.belvinor.android.sdk.ktx.dimen.sp

class SpeedTextMetrics(
    paint: Paint,
    view: View
) {

    val textHeight: Float

    init {
        val context = view.context

        val textMarginTop = context.dp(8)

        val textSize = context.sp(13)
        paint.textSize = textSize.toFloat()

        val fontMetrics = paint.fontMetrics
        val textHeight = (fontMetrics.bottom - fontMetrics.top)
        this.textHeight = textMarginTop + textHeight
    }
}
