/*
 * Binds banner rows of a search results list by handing each ResBanner to a presenter that
 * BannerViewBinder builds once per holder from the layout binding.
 */
package io.belvinor.android.podcast.app.search.holder2

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.SearchBannerBinding
import io.belvinor.android.podcast.app.banner.item.contract.BannerItemPresenter
import io.belvinor.android.podcast.app.banner.item.view.BannerViewBinder
import io.belvinor.android.podcast.remote.model.ResBanner
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class BannerViewHolder(
    binding: SearchBannerBinding
) : RecyclerView.ViewHolder(binding.root), ItemBinder {

    private val delegate: BannerItemPresenter = BannerViewBinder().bind(binding)

    /**
     * Data that is not a ResBanner is ignored, and the previous content stays in place.
     */
    override fun bind(data: Any) {
        (data as? ResBanner)?.let { delegate.bindBanner(it) }
    }
}
