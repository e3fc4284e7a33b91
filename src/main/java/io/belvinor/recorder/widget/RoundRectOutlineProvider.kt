/*
 * Gives a view a rounded-rectangle outline covering its whole bounds, but sets it only when both
 * sides are at least twice the radius.
 */
package io.belvinor.recorder.widget

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import kotlin.math.min

class RoundRectOutlineProvider(
    private val radius: Float
) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val w = view.width
        val h = view.height
        if (min(w, h).toFloat() >= radius * 2) {
            outline.setRoundRect(0, 0, w, h, radius)
        }
    }
}
