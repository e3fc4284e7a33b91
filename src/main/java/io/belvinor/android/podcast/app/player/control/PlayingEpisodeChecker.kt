/*
 * Returns true when the tip audio needs reloading, that is when TipAudioManager's title differs
 * from the current episode id or its audio is not playing.
 */
package io.belvinor.android.podcast.app.player.control

import io.belvinor.android.podcast.app.tipplayer.TipAudioManager
import io.belvinor.android.podcast.app.player.PlayerManager

object PlayingEpisodeChecker {

    fun needsReload(): Boolean {
        val episode = PlayerManager.episodePlayer.currentEid
        return episode != TipAudioManager.title || !TipAudioManager.isPlaying
    }

}
