/*
 * Makes the whole item view open a podcast-creation dialog when clicked. When that dialog calls
 * back, it asks the presenter's controller, if there is one, to refresh the list.
 */
package io.belvinor.android.podcast.app.record.select.view.holder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.PilotPodcastCreateBinding
import io.belvinor.android.podcast.app.pilot.create.podcast.view.CreatePodcastDialog
import io.belvinor.android.podcast.app.pilot.recordlist.contract.RecordListView
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.throttleClicks

class PodcastViewHolder(
    binding: PilotPodcastCreateBinding,
    presenter: RecordListView
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // This is subscribed once in init, so the click handler is attached when the holder is
        // created, not each time it is bound.
        binding.root.throttleClicks()
            .doOnNext { bindPodcastClick(binding, presenter, it) }
            .subscribe()
    }

    private fun bindPodcastClick(binding: PilotPodcastCreateBinding, presenter: RecordListView, unit: Unit) {
        CreatePodcastDialog().show(binding.getContext()) {
            presenter.controller?.refresh()
        }
    }
}
