/*
 * Binds a subscribed podcast to a cover-style list row. The cover presenter is created once per
 * view holder from the binding and the hosting SubscribePresenter, then reused. bind forwards the
 * wrapped podcast to it and ignores any other data type, which leaves the previous content in
 * place.
 */
package io.belvinor.android.podcast.app.subscribe.view.list.item

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.ViewHolderSubscribeCoverBinding
import io.belvinor.android.podcast.app.mine.podcast.card.contract.HostCardPresenter
import io.belvinor.android.podcast.app.chooser.cover.CoverPresenterFactory
import io.belvinor.android.podcast.app.subscribe.contract.SubscribePresenter
import io.belvinor.android.podcast.app.subscribe.model.SubPodWrapper
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

/**
 * 创建 Podcast 封面的列表 Item
 */
internal class HostPodcastViewHolder(
    binding: ViewHolderSubscribeCoverBinding,
    hostPresenter: SubscribePresenter
) :
    RecyclerView.ViewHolder(binding.root), ItemBinder {

    private val presenter: HostCardPresenter =
        CoverPresenterFactory().createPresenter(binding, hostPresenter)

    override fun bind(data: Any) {
        if (data is SubPodWrapper) {
            presenter.showPodcast(data.raw)
        }
    }
}
