/*
 * Header row of an episode-collection list that hands binding to a presenter, which HeaderFactory
 * builds from the row's binding and the CollectionContract.
 */
package io.belvinor.android.podcast.app.feed.viewholder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.EpiCollHeaderBinding
import io.belvinor.android.podcast.app.page.epicoll.detail.header.view.HeaderFactory
import io.belvinor.android.podcast.app.bottomsheet.epicoll.contract.CollectionContract
import io.belvinor.android.podcast.app.bottomsheet.epicoll.model.CollectionItem
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class DelegateViewHolder(
    binding: EpiCollHeaderBinding,
    presenter: CollectionContract
) : RecyclerView.ViewHolder(binding.root),
    ItemBinder {
    private val delegate =
        HeaderFactory().createPresenter(binding, presenter)

    /**
     * Only a CollectionItem is bound, so any other data leaves the header showing what it last
     * displayed.
     */
    override fun bind(data: Any) {
        (data as? CollectionItem)?.apply { delegate.bindHeader(this) }
    }
}
