/*
 * Reports an episode as played at most once per id. The report waits until a later progress call
 * for the same id brings a duration different from the one stored on the first call. A failed
 * report made while the network is inactive is queued through EpisodeSyncManager.markPlayed.
 */
package io.belvinor.android.podcast.app.playback.control

import io.belvinor.android.podcast.app.singleton.state.AppHolder
import io.belvinor.android.podcast.remote.api.MileageApi
import io.belvinor.android.podcast.utils.format.NetworkUtils

class EpisodePlayTracker {

    private var currentEid: String? = null
    private var currentDuration: Long? = null
    private var playSent: Boolean = false

    private fun markPlayedIfOffline(eid: String, e: Throwable) {
        if (!NetworkUtils.isNetworkActive(AppHolder.app)){
            EpisodeSyncManager.markPlayed(eid)
        }
    }

    fun trackProgress(eid: String?, duration: Long) {
        // The first call for a new id only stores its duration and clears playSent; no report goes
        // out on that call.
        if (currentEid != eid) {
            currentEid = eid
            currentDuration = duration
            playSent = false
        } else if (!playSent && (currentDuration == null || duration != currentDuration)) {

            // Example: (a, 0) stores 0, another (a, 0) sends nothing, and (a, 3600000) sends once
            // and sets playSent. A null eid never sends.
            eid?.let { episodeId ->
                MileageApi.recordEpisodePlayed(episodeId)
                    .doOnError{markPlayedIfOffline(episodeId, it)}
                    .subscribe()
                playSent = true
            }
        }
    }
}
