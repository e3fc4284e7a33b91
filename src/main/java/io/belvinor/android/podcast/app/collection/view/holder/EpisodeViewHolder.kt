/*
 * Adapts one list row to EpisodeViewBinder. The row binding is wrapped in a
 * ConfigurableEpisodeHolder and paired with the progress source, and bind forwards each
 * EpisodeWrapper to that binder.
 */
package io.belvinor.android.podcast.app.collection.view.holder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeProgressSource
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeViewBinder
import io.belvinor.android.podcast.app.episode.holder.ConfigurableEpisodeHolder
import io.belvinor.android.podcast.app.binding.EpisodeNormalHolderBinding as ItemCollectionEpisodeBinding
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class EpisodeViewHolder(binding: ItemCollectionEpisodeBinding, presenter: EpisodeProgressSource) :
        RecyclerView.ViewHolder(binding.root), ItemBinder {
    private val episodeView = EpisodeViewBinder(ConfigurableEpisodeHolder(binding), presenter)

    override fun bind(data: Any) {
        // Data of any other type is dropped without error, so the row keeps whatever it last
        // showed.
        val ew = data as? EpisodeWrapper ?: return
        episodeView.bindEpisode(ew)
    }
}
