package io.belvinor.android.podcast.app.playback.control

import io.belvinor.android.podcast.remote.api.MileageApi
import io.belvinor.android.podcast.utils.preference.PersistenceHolder

/**
 * Queues episode ids under "played_eids" or "finished_eids" in persistence and replays them to
 * MileageApi on syncAll.
 */
object EpisodeSyncManager {

    private fun removeEidSet(key: String) {
        PersistenceHolder.getPersistence().remove(key)
    }

    private fun addEid(eid: String, key: String) {
        // The stored value is a set, so marking the same eid twice keeps one entry.
        val eidSet = PersistenceHolder.getPersistence().getSet(key, mutableSetOf())
        eidSet.add(eid)
        PersistenceHolder.getPersistence().putSet(key, eidSet)
    }

    private fun flushEids(key: String) {
        val eids = PersistenceHolder.getPersistence().getSet(key, mutableSetOf())
        // The key is removed once syncEid has returned for every id, without looking at any
        // result.
        eids.forEach { syncEid(key, it) }
        if (eids.isNotEmpty()) {
            removeEidSet(key)
        }
    }

    private fun syncEid(key: String, eid: String) {
        // Any other key is ignored.
        when (key) {
            "played_eids" -> {
                MileageApi.recordEpisodePlayed(eid).subscribe()
            }
            "finished_eids" -> {
                MileageApi.finishEpisode(eid).subscribe()
            }
        }
    }

    fun markFinished(eid: String) {
        addEid(eid, "finished_eids")
    }

    fun markPlayed(eid: String) {
        addEid(eid, "played_eids")
    }

    fun syncAll() {
        flushEids("finished_eids")
        flushEids("played_eids")
    }
}
