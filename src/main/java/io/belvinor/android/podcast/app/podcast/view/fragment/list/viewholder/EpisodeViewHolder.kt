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
     * Play, like and more actions are all enabled, labels are always shown, and the delegate is
     * built once per holder.
     */
    private val delegate = ConfigurableEpisodeHolder(
        binding,
        hasPlay = true,
        hasLike = true,
        hasMore = true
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
