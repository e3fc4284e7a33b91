/*
 * Playlist-station card that takes its play button, more button and core views from the nested
 * normal-style binding. It hides the description on every bind and builds its own action sheet
 * instead of using the factory.
 */
package io.belvinor.android.podcast.app.episode.holder

import androidx.core.view.isGone
import io.belvinor.android.podcast.app.binding.PlaylistStationBinding
import io.belvinor.android.podcast.app.episode.action.ActionSheetConfig
import io.belvinor.android.podcast.app.episode.ui.ActionButtonsHolder
import io.belvinor.android.podcast.app.episode.ui.EpisodeViewWrapper
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeActionType
import io.belvinor.android.podcast.model.isPaidEpisodeLocked
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

open class SimpleEpisodeHolder(private val binding: PlaylistStationBinding) :
    EpisodeCardBase() {


    override fun bindEpisode(episodeWrapper: EpisodeWrapper) {
        super.bindEpisode(episodeWrapper)
        // The ?. call does nothing when the wrapper holds no description view.
        itemViews.descText?.isGone = true
        hideOptionalViews()
    }

    override fun createActionHolder(): ActionButtonsHolder = ActionButtonsHolder(
        binding.root,
        ivThree = binding.episodeNormalStyle.ivMore
    )

    override fun createItemViews(): EpisodeViewWrapper = EpisodeViewWrapper(
        binding.root,
        vPlay = binding.episodeNormalStyle.vPlay,
        binding = binding.episodeNormalStyle.viewHolderEpisodeCore
    )

    override fun createItemModel(episodeWrapper: EpisodeWrapper): ActionSheetConfig =
        ActionSheetConfig().apply {

            // A locked paid episode gets buy with its own divider first, so its sheet is buy,
            // divider, comment, show notes, divider, collect, share and JSON. Any other episode's
            // sheet starts at comment.
            if (episodeWrapper.isPaidEpisodeLocked) {
                addAction(EpisodeActionType.BUY_EPISODE)
                addDivider()
            }

            addAction(EpisodeActionType.COMMENT)
            addAction(EpisodeActionType.SHOWNOTE)

            addDivider()

            addAction(EpisodeActionType.COLLECT_SHOWING_TOAST)
            addAction(EpisodeActionType.SHARE)

            addJsonAction()
        }
}
