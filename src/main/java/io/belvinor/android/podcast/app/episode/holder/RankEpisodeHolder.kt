/*
 * Ranking-list card with default flags. On every bind it shows the rank text, gives the episode
 * core a 20dp left padding, hides the description and then calls hideOptionalViews.
 */
package io.belvinor.android.podcast.app.episode.holder

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import io.belvinor.android.podcast.app.binding.EpisodeNormalHolderBinding
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.sdk.ktx.dimen.dpToPx

/**
 * 排行榜条目的单集 item
 */
class RankEpisodeHolder(binding: EpisodeNormalHolderBinding) : ConfigurableEpisodeHolder(binding) {

    override fun bindEpisode(episodeWrapper: EpisodeWrapper) {
        super.bindEpisode(episodeWrapper)

        binding.tvRank.isVisible = true

        // 调整单集内容的左侧内边距
        with(binding.viewHolderEpisodeCore) {
            // updatePadding changes only the left side, so the top, right and bottom padding stay
            // as they were.
            root.updatePadding(left = binding.context.dpToPx(20))
            tvDescription.isGone = true
        }

        hideOptionalViews()
    }
}
