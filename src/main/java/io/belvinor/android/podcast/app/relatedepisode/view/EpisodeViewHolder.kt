/*
 * Row holder for the related-episode list. It builds an item presenter from its binding once and
 * renders each RelatedEpisodeWrapper through it.
 */
package io.belvinor.android.podcast.app.relatedepisode.view

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.RelatedEpisodeBinding
import io.belvinor.android.podcast.app.episode.ui.ItemPresenterFactory
import io.belvinor.android.podcast.model.wrapper.model.RelatedEpisodeWrapper
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class EpisodeViewHolder(binding: RelatedEpisodeBinding) :
    RecyclerView.ViewHolder(binding.root),
    ItemBinder {

    private val itemBinder = ItemPresenterFactory().createPresenter(binding)

    override fun bind(data: Any) {
        (data as? RelatedEpisodeWrapper)?.let { itemBinder.bindRelatedEpisode(it) }
    }
}
