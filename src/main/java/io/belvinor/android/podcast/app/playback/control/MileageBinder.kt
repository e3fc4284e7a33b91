/*
 * Routes play-when-ready changes from the player controller to the mileage handler, the progress
 * reporter, audio focus and the persisted PlayWhenReadySettings flag. bind registers one listener
 * that ignores repeats of the last value. On a real change, that listener ensures the player is
 * running when playback starts, forwards the new state, and calls removeCallback on
 * PlayerManager.playerCallback when playing or addCallback when paused. The focus step is skipped
 * when the change was caused by audio focus. DuckFocusListener turns focus events back into
 * playEpisode calls tagged AUDIO_FOCUS, and that tag is what the listener's check looks for.
 */
package io.belvinor.android.podcast.app.playback.control

import io.belvinor.android.podcast.app.mileage.PlayMileageHandler
import io.belvinor.android.podcast.app.player.episode.PlayPauseParam
import io.belvinor.android.podcast.app.player.episode.PlayPauseReason
import io.belvinor.android.podcast.app.player.episode.PlayWhenReadySettings
import io.belvinor.android.podcast.app.player.notification.view.ensureRunning
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.playback.state.AudioFocusManager.DuckingHandler
import io.belvinor.android.podcast.app.playback.state.Player
import io.belvinor.android.podcast.app.playback.state.PlayerCallbacks
import io.belvinor.android.podcast.app.user.audiofocus.model.AudioFocusSettings

class MileageBinder {

    private class DuckFocusListener(
        private val playerCallbacks: PlayerCallbacks,
        lowVolumeOnDuckFunc: () -> Boolean,
    ) : DuckingHandler(lowVolumeOnDuckFunc) {
        override fun applyVolume(volumeOn: Boolean) {
            // The tag marks the resulting play-when-ready change as focus-driven, so bind does not
            // add or remove this listener in response.
            playerCallbacks.playEpisode(PlayPauseParam(volumeOn, PlayPauseReason.AUDIO_FOCUS))
        }
    }

    fun bind(
        player: Player, mileageHandler: PlayMileageHandler,
        posTracker: PlayProgressReporter,
    ) {
        val callbacks = player.controller()
        val focusListener = DuckFocusListener(callbacks, IsPlayingProvider)
        // Local to each bind call and starting at null, so the first event always passes. Example:
        // the sequence true, true, false is handled on the first and third events only.
        var lastPlayWhenReady: Boolean? = null
        callbacks.registerListener { whenReady, param ->
            if (lastPlayWhenReady != whenReady) {
                lastPlayWhenReady = whenReady

                if (whenReady) player.ensureRunning()
                mileageHandler.setPlayWhenReady(whenReady)
                posTracker.setPlaying(whenReady)
                // A focus-driven pause keeps the focus request in place, so its listener can still
                // receive the regain and resume playback.
                if (param?.reason != PlayPauseReason.AUDIO_FOCUS) {
                    PlayerManager.playerCallback.run {
                        if (whenReady) removeCallback(focusListener) else addCallback(focusListener)
                    }
                }
                PlayWhenReadySettings.isPlayWhenReady = whenReady
            }
        }
    }

    /**
     * Passed as lowVolumeOnDuckFunc. It returns AudioFocusSettings.isLowVolumeDuckLost, so that
     * setting decides whether a duckable loss lowers the volume or calls applyVolume(false).
     */
    private object IsPlayingProvider : () -> Boolean {
        override fun invoke(): Boolean {
            return AudioFocusSettings.isLowVolumeDuckLost
        }
    }
}
