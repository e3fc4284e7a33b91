/*
 * Derives the play-button state from the controller, checking buffering before isPlaying, so a
 * buffering player shows BUFFERING even while isPlaying is true.
 */
package io.belvinor.android.podcast.app.player.control

import io.belvinor.android.podcast.app.playback.state.Player
import io.belvinor.android.podcast.player.contract.PlayerStatus

fun Player.toPlayState(): PlayButtonState {
    val controller = controller()
    return when {
        controller.playerStatus == PlayerStatus.BUFFERING -> PlayButtonState.BUFFERING
        controller.isPlaying() -> PlayButtonState.PLAY
        else -> PlayButtonState.PAUSE
    }
}
