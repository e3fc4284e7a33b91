/*
 * Builds a PodcastItemPresenterImpl for one billboard podcast row from its binding and the
 * factory's topListId, wrapping the binding in RankItemViews. It then wires two triggers on the
 * row's root view to that presenter. A click calls openPodcast. A read-state handler with 0.9 and
 * 0.9 valid ratios feeds a DelayedFocusTimer that calls showMoreMenu. The presenter is created
 * before either listener so that both lambdas capture the same instance.
 */
package io.belvinor.android.podcast.app.billboard.page.podcastitem.view

import android.view.View
import io.belvinor.android.podcast.app.podcastitem.presenter.PodcastItemPresenter
import io.belvinor.android.podcast.app.podcastitem.impl.PodcastItemPresenterImpl
import io.belvinor.android.podcast.app.binding.BillboardPodcastItemBinding
import io.belvinor.android.widget.markread.DelayedFocusTimer
import io.belvinor.android.widget.markread.getReadStateHandler

class RankItemFactory(
    private val topListId: String
) {

    /**
     * Each call makes a new presenter and replaces whatever click listener the root view already
     * had.
     */
    fun createPresenter(binding: BillboardPodcastItemBinding): PodcastItemPresenter =
        PodcastItemPresenterImpl(RankItemViews(binding), topListId).apply {
            bindClick(binding, this)
            bindMarkRead(binding, this)
        }

    private fun bindClick(
        binding: BillboardPodcastItemBinding,
        presenter: PodcastItemPresenter
    ) {
        binding.root.setOnClickListener { onItemClick(presenter, it) }
    }

    private fun bindMarkRead(
        binding: BillboardPodcastItemBinding,
        presenter: PodcastItemPresenter
    ) {
        binding.run {
            root.getReadStateHandler().apply {
                setValidRatios(0.9f to 0.9f)
                // The presenter is notified once the item has kept focus for 1000 ms
                setReadListener(
                    DelayedFocusTimer(1000L) {
                        presenter.showMoreMenu()
                    }::onFocusChange
                )
            }
        }
    }

    companion object {
        private fun onItemClick(presenter: PodcastItemPresenter, view: View) {
            presenter.openPodcast()
        }
    }
}
