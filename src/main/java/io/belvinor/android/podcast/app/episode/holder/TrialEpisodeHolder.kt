/*
 * Holder for trial-episode header cards; it reports the add-podcast item type and maps the header
 * binding's views into the episode view wrapper, with an action holder that has only the root
 * view.
 */
package io.belvinor.android.podcast.app.episode.holder

import io.belvinor.android.podcast.app.binding.CommentEpisodeHeaderBinding
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeAddType
import io.belvinor.android.podcast.app.episode.ui.ActionButtonsHolder

class TrialEpisodeHolder(private val binding: CommentEpisodeHeaderBinding) : EpisodeCardBase() {

    override fun getItemType(): EpisodeAddType {
        return EpisodeAddType.TYPE_ADD_PODCAST
    }

    override fun createItemViews(): io.belvinor.android.podcast.app.episode.ui.EpisodeViewWrapper {
        // The slots take views with other names: dateText gets tvTrial, durationText tvPilot,
        // commentCountText tvInfo, playCountText tvInfoDivider and subtitleText tvInfoAddition.
        return io.belvinor.android.podcast.app.episode.ui.EpisodeViewWrapper(
            root = binding.root,
            vPlay = binding.vPlay,
            coverImage = binding.ivEpisode,
            dateText = binding.tvTrial,
            durationText = binding.tvPilot,
            stvTitle = binding.stvTitle,
            commentCountText = binding.tvInfo,
            playCountText = binding.tvInfoDivider,
            subtitleText = binding.tvInfoAddition
        )
    }

    override fun createActionHolder(): ActionButtonsHolder {
        // No action icons are wired here, only the root view.
        return ActionButtonsHolder(
            root = binding.root
        )
    }
}
