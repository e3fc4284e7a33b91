/*
 * Binds a subscribed podcast to a list row that shows its title area and its anchors. Both
 * presenters are built once per view holder from the row's binding and reused for every bind, so
 * rebinding a recycled row just pushes the new podcast into them. bind ignores any data that is
 * not a SubPodWrapper, and the row keeps showing its previous content.
 */
package io.belvinor.android.podcast.app.subscribe.view.list.item

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.ViewHolderSubscribeListBinding
import io.belvinor.android.podcast.app.podcastanchor.listener.PodcastUpdateListener
import io.belvinor.android.podcast.app.podcastanchor.view.PodcastAnchorPresenterFactory
import io.belvinor.android.podcast.app.mine.podcast.card.contract.HostPresenter
import io.belvinor.android.podcast.app.chooser.title.TitlePresenterFactory
import io.belvinor.android.podcast.app.subscribe.model.SubPodWrapper
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

/**
 * 创建 Podcast 和嘉宾的列表 Item
 */
internal class AnchorPodcastViewHolder(
    binding: ViewHolderSubscribeListBinding
) : RecyclerView.ViewHolder(binding.root), ItemBinder {

    private val presenter: HostPresenter = TitlePresenterFactory().createPresenter(binding)
    private val anchorsPresenter: PodcastUpdateListener = PodcastAnchorPresenterFactory().createPresenter(binding.layAnchors)

    override fun bind(data: Any) {
        if (data is SubPodWrapper) {
            val podcast = data.raw
            presenter.showPodcast(podcast)
            anchorsPresenter.update(podcast, true)
        }
    }
}
