/*
 * Row holder for an episode list: it wraps an EpisodeBigStyleBinding, hands it to an
 * EpisodeViewBinder through a CollectShareMoreHolder, and forwards each bound item to that binder.
 */
package io.belvinor.android.podcast.app.setting.history.view.item

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.EpisodeBigStyleBinding
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeViewBinder
import io.belvinor.android.podcast.app.episode.holder.CollectShareMoreHolder
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class EpisodeViewHolder(binding: EpisodeBigStyleBinding) :
    RecyclerView.ViewHolder(binding.root), ItemBinder {

    private val presenter =
        EpisodeViewBinder(CollectShareMoreHolder(binding))

    /**
     * Items that are not an EpisodeWrapper are ignored, so the row keeps whatever it showed
     * before.
     */
    override fun bind(data: Any) {
        (data as? EpisodeWrapper)?.let(presenter::bindEpisode)
    }
}
