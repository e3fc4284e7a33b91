/*
 * Keeps one boolean flag in the shared persistence under a single key, so the getter and setter
 * below read and write the same value; it defaults to false when nothing is stored.
 */
package io.belvinor.android.podcast.app.user.audiofocus.model

import io.belvinor.android.podcast.utils.preference.PersistenceHolder

object AudioFocusSettings {

    private const val KEY_LOW_VOLUME_AUDIO_FOCUS_DUCK_LOST =
        "low_volume_audio_focus_duck_lost"

    val isLowVolumeDuckLost: Boolean
        get() = PersistenceHolder.getPersistence()
            .get(KEY_LOW_VOLUME_AUDIO_FOCUS_DUCK_LOST, false)

    fun setLowVolumeDuckLost(lost: Boolean) {
        PersistenceHolder.getPersistence().put(KEY_LOW_VOLUME_AUDIO_FOCUS_DUCK_LOST, lost)
    }

}
