package io.belvinor.android.podcast.app.episode.action

import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeActionType
import io.belvinor.android.podcast.model.isPaidEpisodeLocked
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

object ActionSheetFactory {

    /**
     * Creates the action sheet config for the given episode.
     * @param showRelateVisible for a locked episode, offers trial play instead of buying
     */
    fun create(
        epiWrapper: EpisodeWrapper,
        showRelateVisible: Boolean = false
    ): ActionSheetConfig {
        // A locked paid episode gets exactly one leading row: trial when showRelateVisible is set,
        // otherwise buy. Unlocked episodes get neither.
        val config = ActionSheetConfig()
        val locked = epiWrapper.isPaidEpisodeLocked
        if (locked && showRelateVisible) {
            config.addAction(EpisodeActionType.PLAY_TRIAL)
        }
        if (locked && !showRelateVisible) {
            config.addAction(EpisodeActionType.BUY_EPISODE)
        }

        // Playlist row, then a divider, then the standard actions.
        config.addPlaylistAction(epiWrapper)
        config.addDivider()
        config.addStandardActions()
        return config
    }
}
