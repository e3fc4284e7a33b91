/*
 * Renders the header of the picker carousel: a title split across two text views and a row of
 * equal-width indicator bars, one per picker. The selected bar is bright cyan and the rest are
 * grayish. selectedIndex starts at -1, so no bar is lit until a selection arrives. setCount and
 * setSelectedIndex both repaint the bars through updateIndicators.
 */
package io.belvinor.android.podcast.app.picker.ui

import android.view.View
import android.widget.LinearLayout
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.DiscoverHoriRecomPickersBinding
import io.belvinor.android.podcast.app.picker.contract.PickerHeaderView
import io.belvinor.android.sdk.ktx.dimen.dp2px
import io.belvinor.android.sdk.ktx.content.getCompatColor
import kotlin.math.min

class PickerHeader(
    binding: DiscoverHoriRecomPickersBinding,
) : PickerHeaderView {

    private val list = binding.rvList
    private val title1 = binding.tvTitle1
    private val title2 = binding.tvTitle2
    private val indicators = binding.layIndicators

    private var selectedIndex: Int = -1

    private fun updateIndicators() {
        repeat(indicators.childCount) { index ->
            val view = indicators.getChildAt(index) ?: return@repeat
            val colorId = when (index) {
                selectedIndex -> R.color.c_bright_cyan
                else -> R.color.c_dark_grayish_blue_ar08
            }
            view.setBackgroundColor(view.context.getCompatColor(colorId))
        }
    }

    override fun setCount(count: Int) {
        // An unchanged count does nothing, so the existing bars keep their colors.
        if (indicators.childCount != count) {
            // add
            while (indicators.childCount < count) {
                indicators.addView(
                    View(indicators.context),
                    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT).apply {
                        weight = 1f
                        // Only bars after the first get a 5dp start margin; growing from 0 to 3
                        // gives bars at 0, 1 and 2, with gaps before 1 and 2.
                        if (indicators.childCount > 0) {
                            marginStart = indicators.context.dp2px(5)
                        }
                    }
                )
            }
            // remove
            while (indicators.childCount > count) {
                (indicators.childCount - 1).takeIf { it >= 0 }?.let {
                    // Bars are removed from the end, so shrinking from 4 to 2 keeps bars 0 and 1
                    // and their margins.
                    indicators.removeViewAt(it)
                }
            }
            // selected
            updateIndicators()
        }
    }

    override fun scrollToStart() {
        list.scrollToPosition(0)
    }

    override fun setTitle(title: String) {
        // The first two characters go to title1 and the rest to title2; "Podcast" gives "Po" and
        // "dcast", while "A" gives "A" and an empty second part.
        title1.text = title.subSequence(0, min(title.length, 2))
        title2.text = if (title.length > 2) title.subSequence(2, title.length) else ""
    }

    override fun setSelectedIndex(index: Int) {
        // Repaints only when the index changes, so repeated reports of the same settled position
        // cost nothing.
        if (selectedIndex != index) {
            selectedIndex = index
            updateIndicators()
        }
    }
}
