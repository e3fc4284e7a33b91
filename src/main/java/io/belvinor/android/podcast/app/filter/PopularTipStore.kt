/*
 * Persists a single boolean flag recording whether the popular-episode tip was shown, defaulting
 * to false when unset.
 */
package io.belvinor.android.podcast.app.filter

import io.belvinor.android.podcast.utils.preference.PersistenceHolder

class PopularTipStore {

    private val PREF_KEY = "popup_tip_podcast_episode_popular_shown"

    fun isShown(): Boolean {
        return PersistenceHolder.persistence.get(PREF_KEY, false)
    }

    fun setShown(shown: Boolean) {
        PersistenceHolder.persistence.put(PREF_KEY, shown)
    }

}
