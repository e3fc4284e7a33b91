/*
 * Binds one podcast row of a top list through two presenters, both built once per holder. A
 * ranking presenter receives every item together with its adapter position, and an anchor
 * presenter fills the anchor layout.
 */
package io.belvinor.android.podcast.app.billboard.view.holder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.BillboardPodcastItemBinding
import io.belvinor.android.podcast.app.podcastanchor.view.PodcastAnchorPresenterFactory
import io.belvinor.android.podcast.app.billboard.page.podcastitem.view.RankItemFactory
import io.belvinor.android.podcast.model.wrapper.model.PodcastWrapper
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class TopListViewHolder(
    binding: BillboardPodcastItemBinding,
    topListId: String
) : RecyclerView.ViewHolder(binding.root), ItemBinder {

    private val trackerPresenter = RankItemFactory(topListId).createPresenter(binding)
    private val anchorPresenter = PodcastAnchorPresenterFactory().createPresenter(binding.layAnchors)

    override fun bind(data: Any) {
        // Runs for any data type; the position is read at bind time, so it reflects the row's
        // current place in the adapter.
        trackerPresenter.bind(data, bindingAdapterPosition)

        (data as? PodcastWrapper)?.podcast?.let { anchorPresenter.update(it) }
    }
}
