package io.belvinor.android.podcast.app.episode.holder

import io.belvinor.android.podcast.app.binding.EpisodeBigStyleBinding
import io.belvinor.android.podcast.app.episode.ui.ActionButtonsHolder

/**
 * Maps the big-style binding onto the view and action holders. It is abstract, so subclasses
 * supply the rest of EpisodeCardBase.
 */
abstract class PlayEpisodeHolder(val binding: EpisodeBigStyleBinding) : EpisodeCardBase() {

    /**
     * Only the root, play button and core are passed; all other wrapper views are left out.
     */
    override fun createItemViews(): io.belvinor.android.podcast.app.episode.ui.EpisodeViewWrapper {
        return io.belvinor.android.podcast.app.episode.ui.EpisodeViewWrapper(
            viewHolder = binding.root,
            playOrBuyView = binding.vPlay,
            core = binding.viewHolderEpisodeCore
        )
    }

    /**
     * This layout wires every action button, unlike the trial and add-podcast cards.
     */
    override fun createActionHolder(): ActionButtonsHolder {
        return ActionButtonsHolder(
            viewHolder = binding.root,
            collectView = binding.collect,
            commentView = binding.commentLayout,
            addFirstView = binding.addFirst,
            shareView = binding.share,
            moreView = binding.more,
            buyView = binding.buy
        )
    }
}
