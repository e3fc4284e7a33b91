/*
 * Connects the filter view to the episode list: every filter list the view reports goes to
 * setFilterLabels, and the popular tip is requested only while the stored flag is false.
 */
package io.belvinor.android.podcast.app.filter.presenter

import io.belvinor.android.podcast.app.podlist.contract2.EpisodeView
import io.belvinor.android.podcast.app.subscribeguide.PodEpiTitleData
import io.belvinor.android.podcast.app.filter.PopularTipStore
import io.belvinor.android.podcast.app.filter.contract.FilterListener
import io.belvinor.android.podcast.app.filter.contract.FilterView

class FilterPresenter(
    private val view: FilterView,
    private val presenter: EpisodeView
) : FilterListener {

    private val tipStore = PopularTipStore()

    override fun bindTitleData(titleData: PodEpiTitleData) {
        view.bindTitleData(titleData) {
            presenter.setFilterLabels(it)
        }

        // The flag is set only from the view's callback, so if the tip never appears it is
        // requested again on the next bind.
        if (!tipStore.isShown()) {
            view.showPopupTip {
                tipStore.setShown(true)
            }
        }
    }

}
