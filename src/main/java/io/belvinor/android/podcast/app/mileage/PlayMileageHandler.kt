/*
 * Turns playback of the current episode into timed mileage spans and stores them for upload.
 * setEpisode and setPlayWhenReady drive onTrackStart and onTrackEnd. A start stores the episode
 * and start time in pendingMileage and arms a one-minute timer; an end saves that span through
 * PlayMileageCache, for a logged-in account only, and cancels the timer. After each successful
 * save the uploader is asked to upload. When the timer fires, recordProgress ends the span and
 * opens a new one, so long listening is split into one-minute spans.
 */
package io.belvinor.android.podcast.app.mileage

import network.service.ServiceLocator
import io.belvinor.android.log.LogManager
import io.belvinor.android.looker.Looker
import io.belvinor.android.podcast.database.mileage.PlayMileageCache
import io.belvinor.android.podcast.model.eid
import io.belvinor.android.podcast.model.podcastPid
import io.belvinor.android.podcast.model.unownedFlag
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class PlayMileageHandler {

    private var playWhenReady: Boolean = false

    private var episode: EpisodeWrapper? = null

    private var timer: Disposable? = null

    /**
     * Holds the open span as the episode and its start time in epoch millis; it is null while
     * nothing is playing.
     */
    private var pendingMileage: Pair<EpisodeWrapper, Long>? = null

    private val uploader = MileageUploader()

    private fun cancelTimer() {
        timer?.dispose()
        timer = null
    }

    private fun isValidEpisode(episode: EpisodeWrapper): Boolean {
        return episode.eid.isNullOrEmpty().not() &&
                episode.podcastPid.isNullOrEmpty().not()
    }

    private fun saveMileage(episode: EpisodeWrapper) {
        // This returns before pendingMileage is cleared; the next onTrackStart overwrites it.
        if (!ServiceLocator.account.isLogin()) return
        pendingMileage?.let { (ep, startTime) ->
            if (episode == ep) {
                PlayMileageCache.addMileage(
                    ep.eid!!,
                    ep.podcastPid!!,
                    startTime,
                    System.currentTimeMillis(),
                    episode.unownedFlag,
                )
                    .doOnError {
                        Looker.addBreadcrumb(it.toString())
                        Looker.logEvent("add mileage to db error!")
                    }
                    .doOnComplete {
                        uploader.requestUpload()
                    }
                    .subscribe()
            }
            // Cleared even when the episode doesn't match, so a stale span is never saved under
            // another episode.
            pendingMileage = null
        }
    }

    private fun onTrackEnd(ep: EpisodeWrapper) {
        LogManager.withTag(TAG).log("trackEnd id $ep playWhenReady $playWhenReady")
        saveMileage(ep)
        cancelTimer()
    }

    private fun startTimer() {
        cancelTimer()
        // The timer fires once; recordProgress rearms it through onTrackStart. For example, 2.5
        // minutes of play yields spans of 1, 1 and 0.5 minutes.
        timer = Observable.timer(1, TimeUnit.MINUTES, AndroidSchedulers.mainThread())
            .doOnComplete {
                recordProgress()
            }
            .subscribe()
    }

    private fun onTrackStart(ep: EpisodeWrapper) {
        // A paused player keeps the episode but opens no span; a later setPlayWhenReady(true)
        // opens it.
        if (!playWhenReady) return
        LogManager.withTag(TAG).log("trackStart id $ep playWhenReady $playWhenReady")
        pendingMileage = ep to System.currentTimeMillis()
        startTimer()
    }

    // Closes the running mileage and starts a new one, so it is saved once a minute while playing
    private fun recordProgress() {
        episode
            ?.let {
                if (playWhenReady) it else null
            }
            ?.let { c ->
                onTrackEnd(c)
                onTrackStart(c)
            }
    }

    fun setPlayWhenReady(playWhenReady: Boolean) {
        // A repeated value is ignored, so the open span isn't closed and reopened.
        if (this.playWhenReady == playWhenReady) return
        this.playWhenReady = playWhenReady
        val episode = episode
        episode?.let {
            if (playWhenReady) {
                onTrackStart(it)
            } else {
                onTrackEnd(it)
            }
        }
    }

    fun setEpisode(newEp: EpisodeWrapper?) {
        // Episodes lacking eid or podcastPid count as no episode, which keeps the !! in
        // saveMileage from throwing.
        val ep = if (newEp == null || !isValidEpisode(newEp)) {
            null
        } else {
            newEp
        }
        // Equal episodes are a no-op, so re-setting the current episode doesn't split its span.
        if (episode == ep) return

        // The old episode's span is closed before switching, while pendingMileage still names it,
        // so the save matches and succeeds.
        episode?.run(::onTrackEnd)
        episode = ep
        ep?.run(::onTrackStart)
    }

    override fun toString(): String {
        return "PlayMileageHandler(playingEid=${episode?.eid}, playWhenReady=$playWhenReady)"
    }

    companion object {
        private val TAG = PlayMileageHandler::class.java.simpleName
    }
}
