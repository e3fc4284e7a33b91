/*
 * Streams the shared episode player's state to a web page. handle registers three listeners, for
 * episode change, play-when-ready change and progress, and each one pushes a full status message.
 * Each registration returns a cancel function, which is stored so that onDetach can remove the
 * listeners. Every message is rebuilt from the player's current values rather than from the event
 * arguments.
 */
package io.belvinor.android.podcast.app.browser.presenter.handler

import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.player.control.PlayButtonState
import io.belvinor.android.podcast.app.player.control.toPlayState
import io.belvinor.android.podcast.utils.hybridbridge.sendMessage
import io.belvinor.android.podcast.utils.time.toSeconds
import io.belvinor.android.webview.hybrid.HybridBridge
import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.method.HybridMethod

class PlayerStatusHybrid(
    host: HybridBridge
) : HybridMethod(host) {

    private var episodeCancel: (() -> Unit)? = null
    private var playingCancel: (() -> Unit)? = null
    private var progressCancel: (() -> Unit)? = null

    override fun handle(action: HybridAction) {
        // Cancelling first means a repeated request replaces the old listeners instead of stacking
        // them, so each change produces one message, not one per call.
        cancelListeners()
        val player = PlayerManager.episodePlayer
        val control = player.callbacks
        episodeCancel = player.addEpisodeListener { sendPlayerStatus() }
        playingCancel = control.addPlayWhenReadyListener { sendPlayerStatus() }
        progressCancel = control.addProgressListener { _, _ -> sendPlayerStatus() }
    }

    override fun onDetach() {
        cancelListeners()
    }

    /**
     * Each cancel is invoked once and then cleared, so a second call with nothing registered does
     * nothing.
     */
    private fun cancelListeners() {
        episodeCancel?.invoke()
        episodeCancel = null

        playingCancel?.invoke()
        playingCancel = null

        progressCancel?.invoke()
        progressCancel = null
    }

    private fun sendPlayerStatus() {
        val player = PlayerManager.episodePlayer
        val control = player.callbacks
        val position = control.position
        val eid = player.currentEid
        // With no current episode nothing is sent, so the page gets no message until an episode is
        // set.
        if (eid != null) {
            val status = when (player.toPlayState()) {
                PlayButtonState.PLAY -> "playing"
                PlayButtonState.PAUSE -> "paused"
                PlayButtonState.BUFFERING -> "loading"
            }

            // Position and duration are read in milliseconds from the control and sent under the
            // Sec keys after toSeconds.
            getHost().sendMessage(
                MSG_TYPE,
                mapOf(
                    "playingEid" to eid,
                    "currentTimestampSec" to position.curPosMillis.toSeconds(),
                    "durationSec" to position.durationMillis.toSeconds(),
                    "status" to status
                )
            )
        }
    }

    companion object {
        /**
         * Used as the message type of every status update this handler sends.
         */
        private const val MSG_TYPE = "rg_cos_player_status_change"
    }
}
