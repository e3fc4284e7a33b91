/*
 * Big-style episode card that shows the comment block and the more button. On each bind it swaps
 * the add button for a buy button when the episode is locked and paid. Its action sheet offers
 * close, then show notes, then collect and share, separated by dividers.
 */
package io.belvinor.android.podcast.app.episode.holder

import androidx.core.view.isVisible
import io.belvinor.android.podcast.app.binding.EpisodeBigStyleBinding
import io.belvinor.android.podcast.app.episode.action.ActionSheetConfig
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeActionType
import io.belvinor.android.podcast.model.isPaidEpisodeLocked
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

/**
 * 如果是付费单集，加购按钮变成购买按钮。
 */
class CommentAddBuyHolder(binding: EpisodeBigStyleBinding) : PlayEpisodeHolder(binding) {
    init {
        binding.layComment.root.isVisible = true
        binding.ivMore.isVisible = true
    }

    override fun bindEpisode(episodeWrapper: EpisodeWrapper) {
        super.bindEpisode(episodeWrapper)

        // Read once so the two visibilities below are always opposite: a locked paid episode shows
        // ivBuy and hides ivAddFirst, and any other episode shows ivAddFirst and hides ivBuy.
        val isPaidLocked = episodeWrapper.isPaidEpisodeLocked

        binding.ivAddFirst.isVisible = !isPaidLocked
        binding.ivBuy.isVisible = isPaidLocked
    }

    override fun createItemModel(episodeWrapper: EpisodeWrapper) = ActionSheetConfig().apply {
        addAction(EpisodeActionType.CLOSE)

        addDivider()

        addAction(EpisodeActionType.SHOWNOTE)

        addDivider()

        addAction(EpisodeActionType.COLLECT_SHOWING_TOAST)
        addAction(EpisodeActionType.SHARE)
    }
}
