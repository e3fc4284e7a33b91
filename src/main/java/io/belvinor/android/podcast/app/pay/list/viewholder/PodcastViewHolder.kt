/*
 * Shows one podcast in the purchase list. It hands the work to two presenters, both built once per
 * holder from the binding: one fills the podcast header and the other fills the anchors section.
 */
package io.belvinor.android.podcast.app.pay.list.viewholder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.PayPodcastBinding
import io.belvinor.android.podcast.app.podcastanchor.view.PodcastAnchorPresenterFactory
import io.belvinor.android.podcast.app.paypodcast.view.PodcastInfoViewFactory
import io.belvinor.android.podcast.model.isPaidUnpurchased
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

/**
 * 购买列表中的播客
 * */
class PodcastViewHolder(binding: PayPodcastBinding) :
    RecyclerView.ViewHolder(binding.root),
    ItemBinder {

    private val podcastHeader = PodcastInfoViewFactory().createPresenter(binding)
    private val anchorsBinder = PodcastAnchorPresenterFactory().createPresenter(binding.anchors)

    override fun bind(data: Any) {
        val podcast = (data as? Podcast) ?: return

        podcastHeader.showPodcast(podcast)
        // The anchors presenter also gets whether the podcast is paid but not yet purchased.
        anchorsBinder.update(podcast, podcast.isPaidUnpurchased)
    }
}
