/*
 * Card holder reporting the add-podcast item type: it maps a discover pilot binding onto the
 * EpisodeCardBase hooks, wiring only the root, play button, title and podcast badge, taking its
 * action sheet config straight from ActionSheetFactory, and giving the action holder nothing but
 * the root view.
 */
package io.belvinor.android.podcast.app.episode.holder

import io.belvinor.android.podcast.app.binding.VhDiscoverPilotEpisodeBinding
import io.belvinor.android.podcast.app.episode.action.ActionSheetConfig
import io.belvinor.android.podcast.app.episode.action.ActionSheetFactory
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeAddType
import io.belvinor.android.podcast.app.episode.ui.ActionButtonsHolder
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

class AddPodcastEpisodeHolder(private val binding: VhDiscoverPilotEpisodeBinding) : EpisodeCardBase() {

    override fun getItemType(): EpisodeAddType {
        return EpisodeAddType.TYPE_ADD_PODCAST
    }

    override fun createItemModel(episodeWrapper: EpisodeWrapper): ActionSheetConfig {
        return ActionSheetFactory.create(episodeWrapper)
    }

    override fun createItemViews(): io.belvinor.android.podcast.app.episode.ui.EpisodeViewWrapper {
        return io.belvinor.android.podcast.app.episode.ui.EpisodeViewWrapper(
            root = binding.root,
            vPlay = binding.playButton,
            stvTitle = binding.title,
            badgeText = binding.podcast
        )
    }

    override fun createActionHolder(): ActionButtonsHolder {
        // No action icon views are passed, only the root.
        return ActionButtonsHolder(root = binding.root)
    }
}
