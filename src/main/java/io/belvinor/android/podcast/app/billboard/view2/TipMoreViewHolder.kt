/*
 * Binds a top-list header row: it shows the item's title and wires the "more" view so a throttled
 * click passes the item's category to viewMoreAction.
 */
package io.belvinor.android.podcast.app.billboard.view2

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.VhBillboardTitleBinding
import io.belvinor.android.podcast.app.billboard.page.toplist.impl.TopListHeaderItem
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder
import io.belvinor.android.podcast.utils.view.throttleClicks

class TipMoreViewHolder(
    private val binding: VhBillboardTitleBinding,
    private val viewMoreAction: (String) -> Unit
) :
    RecyclerView.ViewHolder(binding.root),
    ItemBinder {

    /**
     * Data that isn't a TopListHeaderItem leaves the row unchanged.
     */
    override fun bind(data: Any) {
        (data as? TopListHeaderItem)?.run {
            binding.tvBillboardTitle.text = title
            binding.tvTipMore
                .throttleClicks()
                .doOnNext { onMoreClicked(this) }
                .subscribe()
        }
    }

    /**
     * A null category makes the click do nothing.
     */
    private fun onMoreClicked(item: TopListHeaderItem) {
        item.category?.run {
            viewMoreAction(this)
        }
    }
}
