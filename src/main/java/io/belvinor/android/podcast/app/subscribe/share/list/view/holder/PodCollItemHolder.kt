/*
 * Recycler view holder for a podcast-collection header row. Its binder is created once per holder
 * from the binding and the presenter.
 */
package io.belvinor.android.podcast.app.subscribe.share.list.view.holder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.ViewHolderPodCollHeaderBinding
import io.belvinor.android.podcast.app.detail.ui.PodcastDetailFactory
import io.belvinor.android.podcast.app.collection.view2.CollectionDialog
import io.belvinor.android.podcast.app.collection.item.CollectionItem
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class PodCollItemHolder(
    binding: ViewHolderPodCollHeaderBinding,
    presenter: CollectionDialog
) : RecyclerView.ViewHolder(binding.root), ItemBinder {

    private val binder = PodcastDetailFactory().createView(binding, presenter)

    override fun bind(data: Any) {
        (data as? CollectionItem)?.collection?.let {
            binder.bindPodCollection(it)
        }
    }
}
