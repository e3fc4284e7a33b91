/*
 * Binds recommended podcast rows. Each holder builds one binder from RecommendViewFactory for its
 * binding and presenter, then forwards each PodcastWrapper it receives to that binder.
 */
package io.belvinor.android.podcast.app.podlist.ui.recommend.holder.item

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.PodRecomItemBinding
import io.belvinor.android.podcast.app.recommend.view.RecommendViewFactory
import io.belvinor.android.podcast.app.podlist.contract2.HomePresenter
import io.belvinor.android.podcast.model.wrapper.model.PodcastWrapper
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class ItemViewHolder(binding: PodRecomItemBinding, presenter: HomePresenter) :
    RecyclerView.ViewHolder(binding.root), ItemBinder {

    private val binder = RecommendViewFactory()
        .create(binding, presenter)

    override fun bind(data: Any) {
        // Any other data type is ignored, so the views keep whatever they last showed.
        if (data is PodcastWrapper) {
            binder.bindPodcast(data)
        }
    }
}
