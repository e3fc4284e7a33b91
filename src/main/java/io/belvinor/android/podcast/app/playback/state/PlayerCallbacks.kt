/*
 * Extends PlayerControl with playing a PlayPauseParam, a listener fed a Boolean and an optional
 * PlayPauseParam, and a ProgressTracker.
 */
package io.belvinor.android.podcast.app.playback.state

import io.belvinor.android.podcast.app.player.control.ProgressTracker
import io.belvinor.android.podcast.app.player.episode.PlayPauseParam
import io.belvinor.android.podcast.player.contract.PlayerControl

interface PlayerCallbacks: PlayerControl {

    fun playEpisode(param: PlayPauseParam)
    fun registerListener(listener: (Boolean, PlayPauseParam?) -> Unit): () -> Unit
    val playerStore: ProgressTracker
}
