/*
 * Row holder for a top list: a page view built from the binding shows each bound TopListGroup and
 * ignores other data, and refresh() passes the request straight to that view.
 */
package io.belvinor.android.podcast.app.discover.holder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.BillboardListBinding
import io.belvinor.android.podcast.app.billboard.page.toplist.contract.TopListPageView
import io.belvinor.android.podcast.app.explore.rank.billboard.view2.BillboardPageFactory
import io.belvinor.android.podcast.app.episodelist.Refreshable
import io.belvinor.android.podcast.app.episodelist.item.TopListGroup
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class ListItemViewHolder(binding: BillboardListBinding) :
    RecyclerView.ViewHolder(binding.root),
    ItemBinder,
    Refreshable {

    /**
     * Created once per holder, so every rebind reuses the same page view.
     */
    private val delegate: TopListPageView = BillboardPageFactory().create(binding)

    override fun bind(data: Any) {
        if (data is TopListGroup) {
            delegate.showInfo(data)
        }
    }

    override fun refresh() {
        delegate.refresh()
    }
}
