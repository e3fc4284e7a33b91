/*
 * Shows the two filter labels, all and most popular, under the title bar and forwards selections
 * to the caller. Binding fills the bar, toggles the label row, and writes each selection back into
 * the title data so a later bind reselects the same index.
 */
package io.belvinor.android.podcast.app.filter.view

import androidx.core.view.isVisible
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.PodEpiTitleBinding
import io.belvinor.android.podcast.app.subscribeguide.PodEpiTitleData
import io.belvinor.android.podcast.app.filter.contract.FilterView
import io.belvinor.android.podcast.app.podcast.view.fragment.list.viewholder.FilterLabelLayout
import io.belvinor.android.podcast.utils.popuptip.postPopup
import io.belvinor.android.sdk.ktx.dimen.DimenUtils

class FilterLabelView(binding: PodEpiTitleBinding) : FilterView {


    private val titleBar = EpisodeTitleBar(binding.utils)
    private val labelLayout: FilterLabelLayout = binding.llLabels

    /**
     * Index 0 filters with an empty list, index 1 with a single POPULAR entry.
     */
    private val tabs: ArrayList<Pair<Int, List<String>>> = arrayListOf(
        R.string.all to ArrayList<String>(),
        R.string.most_popular to arrayListOf("POPULAR")
    )

    private var selectListener: ((Int, List<String>) -> Unit)? = null

    override fun showPopupTip(block: () -> Unit) {
        // The tip points at the second label, "most popular"
        labelLayout.getChildAt(1)?.let { anchor ->
            anchor.postPopup {
                content = "可以看到最受欢迎的节目啦"
                gravity = DimenUtils.dp2px(labelLayout.context, 3)
                block()
            }
        }
    }


    override fun bindTitleData(titleData: PodEpiTitleData, block: (List<String>) -> Unit) {
        titleBar.bindTitleData(titleData)
        showLabels(titleData.shouldShowFilterLabels, titleData.selectIndex) { index, tab ->
            titleData.selectIndex = index
            block(tab)
        }
    }


    private fun showLabels(
        show: Boolean,
        index: Int,
        listener: (Int, List<String>) -> Unit
    ) {
        labelLayout.isVisible = show
        if (show) {
            selectListener = listener
            // Labels are created once, but their click callback reads selectListener at click
            // time, so selections always reach the listener from the latest bind.
            if (labelLayout.childCount == 0) {
                labelLayout.setLabels(tabs) { i, s ->
                    selectListener?.invoke(i, s)
                }
            }
            labelLayout.selectLabel(index)
        }
    }
}
