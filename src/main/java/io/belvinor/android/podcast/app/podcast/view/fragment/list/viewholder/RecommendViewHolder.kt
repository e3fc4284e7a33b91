/*
 * Binds PodEpiTitleData items through a delegate that EpisodeListBinder builds once per holder
 * from the binding and the EpisodeView presenter. Any other data type is ignored, so the views
 * keep what was last bound.
 */
package io.belvinor.android.podcast.app.podcast.view.fragment.list.viewholder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.PodEpiTitleBinding
import io.belvinor.android.podcast.app.podcast.view.EpisodeListBinder
import io.belvinor.android.podcast.app.subscribeguide.PodEpiTitleData
import io.belvinor.android.podcast.app.podlist.contract2.EpisodeView
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class RecommendViewHolder(
    binding: PodEpiTitleBinding,
    presenter: EpisodeView
) : RecyclerView.ViewHolder(binding.root), ItemBinder {

    private val delegate = EpisodeListBinder().createPresenter(binding, presenter)

    override fun bind(data: Any) {
        (data as? PodEpiTitleData)?.let { delegate.bindTitleData(it) }
    }
}
