/*
 * Big-style episode card built on PlayEpisodeHolder that keeps the collect, share and more
 * controls showing. Its action sheet lists buy (only for locked paid episodes), the playlist
 * entries, a divider, then comment, show notes and the JSON entry.
 */
package io.belvinor.android.podcast.app.episode.holder

import androidx.core.view.isVisible
import io.belvinor.android.podcast.app.binding.EpisodeBigStyleBinding
import io.belvinor.android.podcast.app.episode.action.ActionSheetConfig
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeActionType
import io.belvinor.android.podcast.model.isPaidEpisodeLocked
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

/**
 * 大样式单集 item，收藏、分享、更多
 */
class CollectShareMoreHolder(binding: EpisodeBigStyleBinding) : PlayEpisodeHolder(binding) {
    /**
     * Runs once per holder, so these three controls stay visible across every later bind.
     */
    init {
        binding.ltCollect.isVisible = true
        binding.ivShare.isVisible = true
        binding.ivMore.isVisible = true
    }

    override fun bindEpisode(episodeWrapper: EpisodeWrapper) {
        super.bindEpisode(episodeWrapper)
        // Runs after super.bindEpisode, so the parent's binding in this call does not undo its
        // changes.
        hideOptionalViews()
    }

    override fun createItemModel(episodeWrapper: EpisodeWrapper) = ActionSheetConfig().apply {

        if (episodeWrapper.isPaidEpisodeLocked) {
            addAction(EpisodeActionType.BUY_EPISODE)
        }

        addPlaylistAction(episodeWrapper)

        addDivider()

        addAction(EpisodeActionType.COMMENT)
        addAction(EpisodeActionType.SHOWNOTE)
        addJsonAction()
    }
}
