package io.belvinor.android.podcast.utils.view.shape

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds

/** What a filled round-rect background is made of: its fill color resource. */
class ShapeSpec(@ColorRes val colorRes: Int) {
    companion object {
        fun color(@ColorRes colorRes: Int) = ShapeSpec(colorRes)
    }
}

/** Filled round-rect backgrounds by color. */
object Shape {
    fun fromColorRes(@ColorRes color: Int) = ShapeBackgrounds.roundRectFillColor(color)

    fun fromColor(@ColorInt color: Int) = ShapeBackgrounds.roundRectFillAttr(color)
}

/** Rounds the ends fully (a pill). */
fun ShapeBackgrounds.RoundRectBuilder.rounded() = setRadiusFull()

/** A round-rect background of color with corners of radius dp. */
fun View.setRoundedBackground(@ColorInt color: Int, radius: Float) =
    ShapeBackgrounds.roundRectFillAttr(color).setRadius(dp = radius).apply(this)
