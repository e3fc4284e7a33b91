/*
 * Keeps an Android LoudnessEnhancer tied to the current audio session and in step with a stored
 * enabled flag. Each non-null session id replaces the enhancer, while a null id is only recorded.
 * Exceptions from the effect are swallowed, so a failed creation leaves enhancer null and later
 * calls do nothing.
 */
package io.belvinor.android.podcast.player.remote.internal.audio

import android.media.audiofx.LoudnessEnhancer

class LoudnessEnhancerController {
    private var audioSessionId: Int? = null
    private var enabled = false

    private var enhancer: LoudnessEnhancer? = null

    fun isEnabled() = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        runSafely {
            enhancer?.enabled = enabled
        }
    }

    fun setAudioSessionId(audioSessionId: Int?) {
        this.audioSessionId = audioSessionId
        if (audioSessionId != null) {
            runSafely { enhancer?.release() }
            enhancer = null
            runSafely {
                enhancer = LoudnessEnhancer(audioSessionId).also {
                    // LoudnessEnhancer takes the target gain in millibels, so 600 asks for a 6 dB
                    // boost.
                    it.setTargetGain(600)
                    if (isEnabled()) {
                        it.enabled = true
                    }
                }
            }
        }
    }

    private fun runSafely(block: () -> Unit) {
        try {
            block.invoke()
        } catch (e: Exception) {
        }
    }
}
