/*
 * Shows an episode search result: the constructor wraps the layout in a PlainEpisodeHolder and
 * pairs it with the host's EpisodeProgressSource inside one EpisodeViewBinder, and each bind
 * passes the EpisodeWrapper plus the current highlight word to it.
 */
package io.belvinor.android.podcast.app.search.holder2

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.EpisodeNormalHolderBinding
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeProgressSource
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeViewBinder
import io.belvinor.android.podcast.app.episode.holder.PlainEpisodeHolder
import io.belvinor.android.podcast.app.search.view.HighlightProvider
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class EpisodeViewHolder(
    binding: EpisodeNormalHolderBinding,
    hostPresenter: EpisodeProgressSource,
    private val highlightWordModel: HighlightProvider
) : RecyclerView.ViewHolder(binding.root), ItemBinder {

    private val delegate: EpisodeViewBinder =
        EpisodeViewBinder(
            PlainEpisodeHolder(binding), hostPresenter
        )

    override fun bind(data: Any) {
        (data as? EpisodeWrapper)?.let {
            // Non-episode data falls through the safe cast and is ignored; the highlight word is
            // fetched afresh for each bind.
            delegate.bindEpisode(it, highlightWordModel.getHighlightWord())
        }
    }
}
