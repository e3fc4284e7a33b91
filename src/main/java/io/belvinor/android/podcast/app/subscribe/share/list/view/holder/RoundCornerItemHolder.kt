/*
 * Recycler view holder for one podcast row whose corners can be rounded. A single binder from
 * SubscribeViewFactory handles both content and corner styling.
 */
package io.belvinor.android.podcast.app.subscribe.share.list.view.holder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.ViewHolderPodCollBinding
import io.belvinor.android.podcast.app.detail.contract.CornerPosition
import io.belvinor.android.podcast.app.detail.ui.SubscribeViewFactory
import io.belvinor.android.podcast.model.wrapper.model.PodcastWrapper
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class RoundCornerItemHolder(binding: ViewHolderPodCollBinding) : RecyclerView.ViewHolder(binding.root),
    ItemBinder {

    private val binder = SubscribeViewFactory().create(binding)

    fun setRoundCorner(roundCorner: CornerPosition) {
        binder.setRoundCorner(roundCorner)
    }

    override fun bind(data: Any) {
        (data as? PodcastWrapper)?.let {
            binder.bindPodcast(it)
        }
    }
}
