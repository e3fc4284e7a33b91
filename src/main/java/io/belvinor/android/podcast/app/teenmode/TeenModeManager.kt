/*
 * Keeps the teen mode flag in persistent storage and applies its side effects on playback.
 * setTeenMode is the entry point that changes the flag and restarts from the given context, while
 * applyTeenMode only writes the flag and adjusts the shared episode player without any restart.
 */
package io.belvinor.android.podcast.app.teenmode

import android.content.Context
import io.belvinor.android.podcast.app.home.index.view.restart
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.playlist.memory.manager.SelectionManager
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.utils.preference.PersistenceHolder

object TeenModeManager {
    fun isTeenModeEnabled() =
        PersistenceHolder.persistence["teen_mode_enable", false]

    fun setTeenMode(context: Context, enable: Boolean) {
        // Setting the same value again returns early, which avoids a needless restart.
        if (isTeenModeEnabled() == enable) {
            return
        }
        applyTeenMode(enable)

        context.restart()
    }

    fun applyTeenMode(enable: Boolean) {
        PersistenceHolder.persistence.put("teen_mode_enable", enable)
        // Turning teen mode on stops playback. Turning it off reloads the selected episode into
        // the player, but only when the player holds a different episode, and it asks the player
        // not to start at once.
        if (enable) {
            PlayerManager.episodePlayer.stop()
        } else {
            val episode = SelectionManager.getCurrentEpisode()
            if (episode != null) {
                val player = PlayerManager.episodePlayer
                if (episode.getEid() != player.currentEid) {
                    // Both the existing play parameters and the new ones get playImmediate set to
                    // false, so the reload stays paused.
                    player.playParam?.playImmediate = false
                    player.play(episode) {
                        this.playImmediate = false
                    }
                }
            }
        }
    }
}
