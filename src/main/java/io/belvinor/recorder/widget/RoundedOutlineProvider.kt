/*
 * Clips a view to a rounded rectangle of the given radius, but only when the shorter side is at
 * least twice the radius; otherwise no outline shape is set here.
 */
package io.belvinor.recorder.widget

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundedOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) = with(view) {
        val w = width
        val h = height

        val minSide = minOf(w, h)
        if (minSide >= 2 * radius) {
            outline.setRoundRect(0, 0, w, h, radius)
        }
    }
}
