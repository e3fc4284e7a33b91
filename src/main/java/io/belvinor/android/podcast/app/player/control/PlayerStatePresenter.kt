/*
 * Mirrors the episode player's state onto a PlayButtonView. bind seeds the current play flag,
 * status and mode, then subscribes one listener for each. Every update stores its single field and
 * recomputes the button from all three. unbind resets to PAUSE before cancelling the
 * subscriptions.
 */
package io.belvinor.android.podcast.app.player.control

import io.belvinor.android.podcast.app.playback.state.PlayerMode
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.player.contract.PlayerStatus as PlayerState

class PlayerStatePresenter(
    private val view: PlayButtonView,
    var requestedMode: PlayerMode = PlayerMode.ALL,
) {

    private var currentMode: PlayerMode? = null
    private var playing = false
    private var playerState: PlayerState? = null

    /**
     * Both getters re-read PlayerManager.episodePlayer on every access.
     */
    private val player get() = playerHolder.callbacks
    private val playerHolder get() = PlayerManager.episodePlayer

    /**
     * Checks run in order. A mode that is not accepted, or a stopped player, gives PAUSE.
     * BUFFERING is shown only while playing, so playing with BUFFERING gives BUFFERING, while
     * stopped with BUFFERING gives PAUSE.
     */
    private fun refreshButton() {
        val state = when {
            !requestedMode.accepts(currentMode) -> PlayButtonState.PAUSE
            !playing -> PlayButtonState.PAUSE
            playerState == PlayerState.BUFFERING -> PlayButtonState.BUFFERING
            else -> PlayButtonState.PLAY
        }
        view.renderState(state)
    }

    private fun updatePlayPause(isPlaying: Boolean) {
        playing = isPlaying
        refreshButton()
    }

    private fun updatePlayerMode(mode: PlayerMode?) {
        currentMode = mode
        refreshButton()
    }

    private fun updatePlayerState(state: PlayerState?) {
        playerState = state
        refreshButton()
    }

    /**
     * Unregister functions returned by the listener calls in bind and invoked in unbind.
     */
    private var cancelPlayCallback: (() -> Unit)? = null
    private var cancelPlayingCallback: (() -> Unit)? = null
    private var cancelStateCallback: (() -> Unit)? = null

    fun bind() {
        updatePlayPause(player.isPlaying())
        updatePlayerState(player.playerStatus)
        updatePlayerMode(playerHolder.playbackState)
        cancelPlayCallback = playerHolder.addPlayerModeListener(::updatePlayerMode)
        cancelPlayingCallback = player.addPlayWhenReadyListener(::updatePlayPause)
        cancelStateCallback = player.addStatusListener(::updatePlayerState)
    }

    fun unbind() {
        reset()
        cancelPlayCallback?.invoke()
        cancelPlayCallback = null
        cancelPlayingCallback?.invoke()
        cancelPlayingCallback = null
        cancelStateCallback?.invoke()
        cancelStateCallback = null
    }

    /**
     * Each step redraws the button; after the second step playing is false, so the button ends on
     * PAUSE.
     */
    fun reset() {
        updatePlayerState(null)
        updatePlayPause(false)
        updatePlayerMode(null)
    }

}
