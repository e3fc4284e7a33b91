/*
 * Persists one flag, play-when-ready, which is false when unset; each read and write goes straight
 * to shared persistence.
 */
package io.belvinor.android.podcast.app.player.episode

import io.belvinor.android.podcast.utils.preference.PersistenceHolder

object PlayWhenReadySettings {

    var isPlayWhenReady: Boolean
        get() = PersistenceHolder.persistence.getWithDefault(PREF_PLAY_WHEN_READY, false)
        set(value) {
            PersistenceHolder.persistence.put(PREF_PLAY_WHEN_READY, value)
        }

    private const val PREF_PLAY_WHEN_READY = "player_play_when_ready"
}
