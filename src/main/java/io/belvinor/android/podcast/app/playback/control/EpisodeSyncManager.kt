/*
 * Keeps two persisted id sets, "played_eids" and "finished_eids", for reports that could not be
 * sent, and resends them when syncAll runs. The trackers add ids through markPlayed and
 * markFinished. Flushing issues one request per queued id.
 */
package io.belvinor.android.podcast.app.playback.control

import io.belvinor.android.podcast.remote.api.MileageApi
import io.belvinor.android.podcast.utils.preference.PersistenceHolder

object EpisodeSyncManager {

    private fun removeEidSet(key: String) {
        PersistenceHolder.getPersistence().remove(key)
    }

    /**
     * Read-modify-write on the persisted set. It is synchronized with addEid so that concurrent
     * success callbacks and new entries don't overwrite each other's changes.
     */
    @Synchronized
    private fun removeEid(eid: String, key: String) {
        val eidSet = PersistenceHolder.getPersistence().getSet(key, mutableSetOf())
        eidSet.remove(eid)
        PersistenceHolder.getPersistence().putSet(key, eidSet)
    }

    /**
     * Adding an id that is already queued leaves the set unchanged, so one id gets one request per
     * flush.
     */
    @Synchronized
    private fun addEid(eid: String, key: String) {
        val eidSet = PersistenceHolder.getPersistence().getSet(key, mutableSetOf())
        eidSet.add(eid)
        PersistenceHolder.getPersistence().putSet(key, eidSet)
    }

    private fun flushEids(key: String) {
        val eids = PersistenceHolder.getPersistence().getSet(key, mutableSetOf())
        // Each id is removed from the key once its call succeeds; failed ids stay queued.
        eids.toList().forEach { syncEid(key, it) }
    }

    private fun syncEid(key: String, eid: String) {
        // Keys other than the two known ones do nothing. The empty error handler leaves a failed
        // id in its set for the next syncAll.
        when (key) {
            "played_eids" -> {
                MileageApi.recordEpisodePlayed(eid).subscribe({ removeEid(eid, key) }, { })
            }
            "finished_eids" -> {
                MileageApi.finishEpisode(eid).subscribe({ removeEid(eid, key) }, { })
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
        // Finished ids are dispatched before played ids.
        flushEids("finished_eids")
        flushEids("played_eids")
    }
}
