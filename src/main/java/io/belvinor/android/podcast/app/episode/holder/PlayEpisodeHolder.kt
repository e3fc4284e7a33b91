/*
 * Abstract holder for big-style episode cards that wires the play button and core episode views
 * into the view wrapper, plus a full action row: the collect animation, the comment layout and
 * four icons. The icon slots ivOne to ivFour get add-first, share, more and buy in that order.
 */
package io.belvinor.android.podcast.app.episode.holder

import io.belvinor.android.podcast.app.binding.EpisodeBigStyleBinding
import io.belvinor.android.podcast.app.episode.ui.ActionButtonsHolder

abstract class PlayEpisodeHolder(val binding: EpisodeBigStyleBinding) : EpisodeCardBase() {

    override fun createItemViews(): io.belvinor.android.podcast.app.episode.ui.EpisodeViewWrapper {
        return io.belvinor.android.podcast.app.episode.ui.EpisodeViewWrapper(
            root = binding.root,
            vPlay = binding.vPlay,
            binding = binding.viewHolderEpisodeCore
        )
    }

    override fun createActionHolder(): ActionButtonsHolder {
        // Slot order matters: ivOne is add-first, ivTwo share, ivThree more and ivFour buy.
        return ActionButtonsHolder(
            root = binding.root,
            animationView = binding.ltCollect,
            binding = binding.layComment,
            ivOne = binding.ivAddFirst,
            ivTwo = binding.ivShare,
            ivThree = binding.ivMore,
            ivFour = binding.ivBuy
        )
    }
}
