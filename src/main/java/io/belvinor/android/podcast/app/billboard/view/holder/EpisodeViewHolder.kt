/*
 * Shows one episode row in a ranked top list. The holder builds an EpisodeViewBinder once, when it
 * is constructed. On each bind it writes the rank number, attaches a tracking event tagged with
 * the list id, and hands the episode to the binder.
 */
package io.belvinor.android.podcast.app.billboard.view.holder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.EpisodeNormalHolderBinding
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeProgressSource
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeTitleMode
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeViewBinder
import io.belvinor.android.podcast.app.episode.holder.RankEpisodeHolder
import io.belvinor.android.podcast.app.singleton.event.addContentAddInfo as addContentTypeAndId
import io.belvinor.android.podcast.app.singleton.event.buildEvent as trackOnlyEvent
import io.belvinor.android.podcast.app.toplist.applyTopList
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

/**
 * topListId may be null; it is passed unchanged both to the click handler and to the tracking
 * event.
 */
class EpisodeViewHolder(
    private val binding: EpisodeNormalHolderBinding,
    hostPresenter: EpisodeProgressSource,
    private val topListId: String?
) : RecyclerView.ViewHolder(binding.root), ItemBinder {

    /**
     * Configured once per holder, so the click action and title mode stay the same across rebinds;
     * only the episode data changes.
     */
    private val presenter = EpisodeViewBinder(RankEpisodeHolder(binding), hostPresenter) {
        clickListener = { applyTopList(topListId) }
        actionType = EpisodeTitleMode.POD_TITLE
    }

    override fun bind(data: Any) {
        (data as? EpisodeWrapper)?.let {
            // Rank is one-based from the adapter position, so position 0 shows "1" and position 9
            // shows "10".
            binding.tvRank.text = "${bindingAdapterPosition + 1}"
            // Assigned before bindEpisode runs, so the wrapper passed in already carries the
            // top-list event.
            it.trackEvent = trackOnlyEvent { addContentTypeAndId("TOP_LIST", topListId) }
            presenter.bindEpisode(it)
        }
    }
}
