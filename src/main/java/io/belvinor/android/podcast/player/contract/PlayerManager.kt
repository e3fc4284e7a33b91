/*
 * Declares play, stop and release over the single PlayerControl exposed as player.
 */
package io.belvinor.android.podcast.player.contract

interface PlayerManager {
    val player: PlayerControl

    fun play(playParam: PlayParam)
    fun stop()
    fun release()
}
