package io.belvinor.android.podcast.app.podcast.view.fragment.list.viewholder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.EpisodeNormalHolderBinding
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeProgressSource
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeViewBinder
import io.belvinor.android.podcast.app.episode.holder.ConfigurableEpisodeHolder
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class EpisodeViewHolder(
    binding: EpisodeNormalHolderBinding,
    presenter: EpisodeProgressSource
) : RecyclerView.ViewHolder(binding.root), ItemBinder {

    /**
     * Locked play, episode colours and the buy button are all enabled, labels are always shown, and the delegate is
     * built once per holder.
     */
    private val delegate = ConfigurableEpisodeHolder(
        binding,
        showLockPlay = true,
        useEpisodeColor = true,
        showBuyForPayEpi = true
    ).let {
        EpisodeViewBinder(it, presenter) { showLabels = true }
    }

    /**
     * Data that is not an EpisodeWrapper is ignored without clearing the views.
     */
    override fun bind(data: Any) {
        (data as? EpisodeWrapper)?.let { delegate.bindEpisode(it) }
    }
}
