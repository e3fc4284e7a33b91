/*
 * Recycler view holder for a studio episode row that hands all of its work to a presenter built
 * once per holder.
 */
package io.belvinor.android.podcast.app.episode.detail

import androidx.recyclerview.widget.RecyclerView

import io.belvinor.android.podcast.app.binding.ViewHolderStudioEpisodeBinding
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class EpisodeEditViewHolder(
    binding: ViewHolderStudioEpisodeBinding,
    podcast: Podcast,
    onDeletePilotEpi: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root), ItemBinder {

    /**
     * The presenter lives as long as the holder, so a recycled holder reuses it and bind only
     * swaps the episode it shows.
     */
    private val presenter = EpisodeEditBinder().createPresenter(binding, podcast, onDeletePilotEpi)

    fun showShownotesTip() {
        presenter.onShowTip()
    }

    /**
     * Data of any other type is ignored, and the row keeps showing its previous episode.
     */
    override fun bind(data: Any) {
        (data as? EpisodeWrapper)?.let { presenter.update(it) }
    }
}
