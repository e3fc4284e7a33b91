/*
 * Sends a single "finished" report per episode once playback passes 95% of its duration.
 * checkProgress decides whether the threshold is reached, and trackEpisode skips the call if the
 * id matches the last one reported. When the request fails while no network is active, the id is
 * queued through EpisodeSyncManager.markFinished for a later retry.
 */
package io.belvinor.android.podcast.app.playback.control

import io.belvinor.android.podcast.app.singleton.state.AppHolder
import io.belvinor.android.podcast.remote.api.MileageApi
import io.belvinor.android.podcast.utils.format.NetworkUtils

class EpisodeFinishTracker {

    private var currentEid: String? = null

    private fun markFinishedIfOffline(episodeId: String, e: Throwable) {
        if (!NetworkUtils.isNetworkActive(AppHolder.app)) {
            EpisodeSyncManager.markFinished(episodeId)
        }
    }

    fun trackEpisode(eid: String?) {
        // Only a change of id sends a report, so repeated progress ticks above the threshold
        // report once. Passing the same id again sends nothing until a different id, or null,
        // replaces it.
        if (currentEid != eid) {
            currentEid = eid
            eid?.let { episodeId ->
                MileageApi
                    .finishEpisode(episodeId)
                    .doOnError { markFinishedIfOffline(episodeId, it) }
                    .subscribe()
            }
        }
    }

    fun checkProgress(currentPosition: Long, duration: Long, eid: String?) {
        // Example: position 9600 of duration 10000 gives 0.96 > 0.95 and reports. A zero or
        // negative duration never reports.
        if (duration > 0 && (currentPosition.toFloat() / duration > 0.95f || currentPosition >= duration)) {
            trackEpisode(eid)
        }
    }
}
