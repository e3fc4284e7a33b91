/*
 * List row for an episode. An EpisodeViewBinder, built once per holder over a CommentEpisodeHolder
 * that wraps the row's views, draws each EpisodeWrapper using the given progress source.
 */
package io.belvinor.android.podcast.app.feed.viewholder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.EpisodeNormalHolderBinding
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeProgressSource
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeTitleMode
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeViewBinder
import io.belvinor.android.podcast.app.episode.holder.CommentEpisodeHolder
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class EpisodeViewHolder(
    binding: EpisodeNormalHolderBinding,
    presenter: EpisodeProgressSource
) : RecyclerView.ViewHolder(binding.root),
    ItemBinder {

    /**
     * The trailing block assigns EpisodeTitleMode.TIME_AND_POD_TITLE to actionType for this
     * binder.
     */
    private val episodeController = EpisodeViewBinder(
        CommentEpisodeHolder(binding),
        presenter,
        { actionType = EpisodeTitleMode.TIME_AND_POD_TITLE }
    )

    /**
     * Data that is not an EpisodeWrapper is ignored, and the row keeps its previous content.
     */
    override fun bind(data: Any) {
        (data as? EpisodeWrapper)?.apply { episodeController.bindEpisode(this) }
    }
}
