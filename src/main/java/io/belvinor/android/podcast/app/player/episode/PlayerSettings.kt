/*
 * Keeps player preferences in shared persistence and pushes changes out. A pause-on-end change
 * notifies the registered listeners. Trim-silence and voice-boost values are written and then
 * applied straight to the episode player's callbacks. Getters read storage on every access, so
 * this object holds no copy of the values.
 */
package io.belvinor.android.podcast.app.player.episode

import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.utils.preference.Persistence
import io.belvinor.android.podcast.utils.preference.PersistenceHolder

object PlayerSettings {

    /**
     * A Set, so adding the same function reference twice keeps one entry, and a single removal
     * drops it.
     */
    private val listeners = mutableSetOf<(pauseOnEnd: Boolean) -> Unit>()

    val isPauseOnEnd: Boolean
        get() = storage.getWithDefault(PREF_PAUSE_ON_END, false)

    val isTrimSilence: Boolean
        get() = storage.getWithDefault(PREF_TRIM_SILENCE, false)

    val isVoiceBoost: Boolean
        get() = storage.getWithDefault(PREF_VOICE_BOOST, false)

    private val storage: Persistence
        get() = PersistenceHolder.persistence

    // Calls the listener with the current value right away; the returned function removes it again
    fun addListener(onPauseOnEndChanged: (newValue: Boolean) -> Unit): () -> Unit {
        onPauseOnEndChanged(isPauseOnEnd)
        listeners += onPauseOnEndChanged
        return { listeners -= onPauseOnEndChanged }
    }

    fun setPauseOnEnd(newValue: Boolean) {
        if (isPauseOnEnd == newValue) {
            // will not trigger listener for the same state
            return
        }

        storage.put(PREF_PAUSE_ON_END, newValue)
        // Iterates a copy, so a listener can remove itself while being notified without a
        // concurrent-modification error.
        listeners.toList().forEach { it(newValue) }
    }

    /**
     * Returns the previous value. Listeners fire only when that value was true, since it is then
     * changed to false.
     */
    fun resetPauseOnEnd(): Boolean {
        val oldPauseOnEnd = isPauseOnEnd
        if (oldPauseOnEnd) {
            setPauseOnEnd(false)
        }
        return oldPauseOnEnd
    }

    /**
     * There is no equality check here, so every call writes storage and pushes the value to the
     * player.
     */
    fun setTrimSilence(newValue: Boolean) {
        storage.put(PREF_TRIM_SILENCE, newValue)
        PlayerManager.episodePlayer.callbacks.setTrimSilence(newValue)
    }

    fun setVoiceBoost(newValue: Boolean) {
        storage.put(PREF_VOICE_BOOST, newValue)
        PlayerManager.episodePlayer.callbacks.setVoiceBoost(newValue)
    }

    /**
     * Re-applies both stored effect values to the player, and also writes the same values back to
     * storage.
     */
    fun syncEffects() {
        setTrimSilence(isTrimSilence)
        setVoiceBoost(isVoiceBoost)
    }

    private const val PREF_PAUSE_ON_END = "pause_on_end"

    private const val PREF_TRIM_SILENCE = "player_trim_silence"
    private const val PREF_VOICE_BOOST = "player_voice_boost"
}
