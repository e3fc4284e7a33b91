/*
 * Keeps a row of small bar indicators in binding.indicatorsLayout in step with the banners.
 * onBannerClick takes a count, grows or trims the row to that many 16x2dp bars, and on any change
 * recolours them with the first one selected. onPageSelected paints the bar at the position white
 * and the others gray.
 */
package io.belvinor.android.podcast.app.banner2

import android.view.View
import android.widget.LinearLayout
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.banner.contract.BannerActionListener
import io.belvinor.android.podcast.app.binding.HoriBannersBinding
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds.roundRectFillColor
import io.belvinor.android.sdk.ktx.dimen.dp

class DotIndicator(
    private val binding: HoriBannersBinding,
) : BannerActionListener {

    /**
     * -1 means nothing is selected yet. Resetting it to -1 forces the next onPageSelected to
     * repaint, even for the same position.
     */
    private var selectedIndex = -1

    override fun onPageSelected(position: Int) {
        if (selectedIndex == position) return
        selectedIndex = position

        with(binding.indicatorsLayout) {
            (0 until childCount).map { i ->
                getChildAt(i)?.also { child ->
                    roundRectFillColor(if (i == position) R.color.c_white_ar80 else R.color.c_gray_a6_ar30)
                        .setRadius(1f)
                        .apply(child)
                }
            }
        }
    }

    override fun onBannerClick(position: Int) {
        with(binding.indicatorsLayout) {
            val before = childCount
            // onBannerClick 的元素个数可能会小于 indicator 的个数
            while (childCount < position) {
                addView(
                    View(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            context.dp(16), context.dp(2)
                        ).apply { marginStart = context.dp(2) }
                    }
                )
            }

            // With 5 bars and a count of 3, the bars at indexes 4 and then 3 are removed from the
            // end.
            while (childCount > position && childCount > 0) {
                removeViewAt(childCount - 1)
            }
            // If the count is unchanged, the existing bars and their colours are kept.
            if (before == childCount) return@with

            // reset colors
            if (childCount > 0) {
                // New bars have no background yet, so the cache is cleared and the row is
                // repainted with bar 0 selected.
                selectedIndex = -1
                onPageSelected(0)
            }
        }
    }
}
