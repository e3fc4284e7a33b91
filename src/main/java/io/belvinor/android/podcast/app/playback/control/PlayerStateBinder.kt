/*
 * Calls PlayTracker.recordPlay whenever a play-when-ready or status change arrives while the
 * controller's status is READY and isPlaying returns true. Both listeners go through the same
 * check.
 */
package io.belvinor.android.podcast.app.playback.control

import io.belvinor.android.podcast.app.playback.state.Player
import io.belvinor.android.podcast.app.tracking.play.PlayTracker
import io.belvinor.android.podcast.player.contract.PlayerControl
import io.belvinor.android.podcast.player.contract.PlayerStatus

class PlayerStateBinder {

    private fun onPlayerUpdate(it: PlayerControl) {
        onPlayerReady(it)
    }

    private fun onPlayerReady(playerControl: PlayerControl) {
        if (playerControl.playerStatus == PlayerStatus.READY && playerControl.isPlaying()) {
            PlayTracker.recordPlay()
        }
    }

    fun bindPlayer(player: Player) {
        player.controller().apply {
            // Both listeners read the controller itself rather than the event value, so the check
            // sees the state at the moment of the callback.
            addPlayWhenReadyListener { onPlayerUpdate(this) }
            addStatusListener { onPlayerUpdate(this) }
        }
    }
}
