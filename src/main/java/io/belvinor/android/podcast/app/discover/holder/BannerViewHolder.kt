/*
 * Shows a group of banners in a list row and reports the group to closeBlock once its last banner
 * is closed. bind() stores the group in model and gives its banner list to the banner view, and
 * the close handler later edits that same list, so the removal and the emptiness check both act on
 * the group that was bound last.
 */
package io.belvinor.android.podcast.app.discover.holder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.DiscoverBannersBinding
import io.belvinor.android.podcast.app.banner.BannerViewFactory
import io.belvinor.android.podcast.app.banner.contract.BannerView
import io.belvinor.android.podcast.app.episodelist.item.BannerGroup
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class BannerViewHolder(binding: DiscoverBannersBinding, closeBlock: (BannerGroup) -> Unit) :
    RecyclerView.ViewHolder(binding.root),
    ItemBinder {

    /**
     * Null until the first bind(), so a close event that arrives before then does nothing.
     */
    private var model: BannerGroup? = null

    // Closing a banner removes it from the group; the whole group closes once it is empty.
    private val bannerDelegate: BannerView = BannerViewFactory.createView(binding.root, true, onClose = {
        model?.run {
            (banners as? MutableList)?.remove(it)
            if (banners.isEmpty()) {
                closeBlock(this)
            }
        }
    })

    override fun bind(data: Any) {
        if (data is BannerGroup) {
            model = data
            bannerDelegate.showBanners(data.banners)
        }
    }
}
