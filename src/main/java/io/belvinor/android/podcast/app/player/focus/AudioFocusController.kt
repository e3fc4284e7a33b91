/*
 * Implements AudioFocusManager with one AudioFocusRequestCompat per DuckingHandler, stored in a
 * map. removeCallback builds or reuses the handler's request and asks AudioManager for focus;
 * addCallback takes the request out of the map and abandons it. Each focus change is mapped either
 * to the handler's applyVolume or to halving and doubling the music stream volume. wasVolumeDucked
 * is shared by every request, so a restore takes effect only after a recorded duck. hasAudioFocus
 * returns AudioManager.isMusicActive, which reports any music playing on the device.
 */
package io.belvinor.android.podcast.app.player.focus

import android.content.Context
import android.media.AudioManager
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat
import io.belvinor.android.podcast.app.playback.state.AudioFocusManager
import io.belvinor.android.podcast.app.playback.state.AudioFocusManager.DuckingHandler
import io.belvinor.android.podcast.app.singleton.state.AppHolder

class AudioFocusController : AudioFocusManager {

    private val audioManager = AppHolder.app.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * An entry exists from the first removeCallback for a handler until the matching addCallback.
     */
    private val focusListeners = mutableMapOf<DuckingHandler, AudioFocusRequestCompat>()

    override fun addCallback(focusChangedListener: DuckingHandler) {
        // A handler with no stored request abandons nothing.
        val listener = focusListeners.remove(focusChangedListener)
        listener?.also { AudioManagerCompat.abandonAudioFocusRequest(audioManager, it) }
    }

    override fun hasAudioFocus(): Boolean {
        return audioManager.isMusicActive
    }

    override fun removeCallback(focusChangedListener: DuckingHandler) {
        val existingListener = focusListeners[focusChangedListener]

        // Reusing the stored request means repeated calls for one handler share a single focus
        // listener and its wasPlayingBeforeLoss value. The handler's duckVolume is passed as the
        // requested focus gain type.
        val finalListener = existingListener
            ?: AudioFocusRequestCompat.Builder(focusChangedListener.duckVolume)
                .setWillPauseWhenDucked(true)
                .setOnAudioFocusChangeListener(object : AudioManager.OnAudioFocusChangeListener {
                    private var wasPlayingBeforeLoss = false

                    override fun onAudioFocusChange(focusChange: Int) {
                        when (focusChange) {
                            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                                // The handler's function decides the outcome: true halves the
                                // stream volume, false calls applyVolume(duck = false).
                                wasPlayingBeforeLoss = focusChangedListener.lowVolumeOnDuckFunc()
                                if (wasPlayingBeforeLoss) {
                                    applyDucking(restore = false)
                                } else {
                                    focusChangedListener.applyVolume(duck = false)
                                }
                            }
                            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
                            AudioManager.AUDIOFOCUS_LOSS,
                            -> {
                                // A full or transient loss goes to applyVolume(duck = false) and
                                // leaves the stream volume alone.
                                focusChangedListener.applyVolume(duck = false)
                            }
                            AudioManager.AUDIOFOCUS_GAIN,
                            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT,
                            -> {
                                // On a regain, applyVolume(duck = true) runs first. The restore
                                // then doubles the volume only if a duck was recorded.
                                focusChangedListener.applyVolume(duck = true)
                                applyDucking(restore = true)
                            }
                            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK -> {
                                // Uses the value saved by the most recent duckable loss to decide
                                // between restoring the volume and calling applyVolume.
                                if (wasPlayingBeforeLoss) {
                                    applyDucking(restore = true)
                                } else {
                                    focusChangedListener.applyVolume(duck = true)
                                }
                            }
                        }
                    }
                })
                .build().also {
                    focusListeners[focusChangedListener] = it
                    Unit
                }

        // Runs for both new and reused requests, so every call requests focus again.
        AudioManagerCompat.requestAudioFocus(audioManager, finalListener)
    }

    /**
     * Shared by all requests built by this controller.
     */
    private var wasVolumeDucked = false

    private fun applyDucking(restore: Boolean) {
        adjustStreamVolume(restore)
    }

    // Halves the music stream volume to duck, doubles it again to restore.
    private fun adjustStreamVolume(restore: Boolean) {
        // Ducking always runs, while restoring runs only after a recorded duck. Example: volume 7
        // ducks to 3 through integer division and is restored to 6. Volume 1 ducks to 0 and is
        // restored to 0.
        if (wasVolumeDucked || !restore) {
            try {
                val currSystemVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                val newVolume = if (restore) {
                    (currSystemVolume * 2)
                } else {
                    currSystemVolume / 2
                }
                audioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC, newVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE,
                )
                // Not reached when getStreamVolume or setStreamVolume throws, so the flag keeps
                // its previous value in that case.
                wasVolumeDucked = !restore
            } catch (e: Exception) {
                // ignore
            }
        }
    }
}
