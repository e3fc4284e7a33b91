/*
 * Records playback analytics for episodes in a singleton that holds mutable session state. Each
 * start or pause request, whether it comes from startTracking, createParam or
 * startTrackingCurrent, goes through beginTrack. beginTrack closes any open session and keeps the
 * params as pending only for a play action. It then reads the start position asynchronously and
 * emits a play_click event, stamping the session start time. A later recordPlay, recordPlayFail or
 * recordPlayBreak emits one outcome event for the pending params, with the time elapsed since that
 * stamp. It then clears them, so each play yields at most one outcome event.
 */
package io.belvinor.android.podcast.app.tracking.play

import android.annotation.SuppressLint
import io.reactivex.Single
import io.belvinor.android.podcast.app.playback.state.Player
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addEventById
import io.belvinor.android.podcast.app.singleton.event.addReadTrackInfo
import io.belvinor.android.podcast.app.singleton.event.getPageInfoGetter
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.app.tracking.play.params.PlayTrackParams
import io.belvinor.android.podcast.app.tracking.play.params.applyPlayTrackParams
import io.belvinor.android.podcast.database.progress.PlayProgressCache
import io.belvinor.android.podcast.model.key
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.time.toSeconds

object PlayTracker {

    /**
     * Prefers the live player position, but only when the player's current episode is this
     * wrapper. Otherwise it reads the cached progress by episode key. If the key is null as well,
     * it emits 0.
     */
    private fun getProgressSingle(wrapper: EpisodeWrapper): Single<Int> {
        val player: Player? = PlayerManager.episodePlayer.takeIf {
            it.currentEpisode == wrapper
        }
        return player?.callbacks
            ?.position
            ?.curPosMillis
            ?.toSeconds()
            ?.toInt()
            ?.run { Single.just(this) }
            ?: wrapper.key
                ?.run { PlayProgressCache.observeDuration(this) }
                ?.map { it.toSeconds().toInt() }
            ?: Single.just(0)
    }

    /**
     * 0 means no open session, so reportPlayDuration adds no duration.
     */
    private var lastStartTime = 0L

    /**
     * Duration is in milliseconds: a start at 10000 and a call at 13500 give 3500.0. Resetting to
     * 0 prevents the same start from being reported twice.
     */
    private fun reportPlayDuration(editor: EventEditor) {
        if (lastStartTime == 0L) return
        val duration = System.currentTimeMillis() - lastStartTime
        editor.setEventDuration(duration.toDouble())
        lastStartTime = 0L
    }

    @SuppressLint("CheckResult")
    fun beginTrack(param: PlayTrackParams) {
        // Must run before pendingParam is replaced; otherwise the previous play would be
        // overwritten without any outcome event.
        recordPlayBreak()
        // Pauses, or a null flag, leave nothing pending because recordPlayBreak has just cleared
        // it.
        if (param.playOrPause == true) pendingParam = param
        // -1 stands in for the start position when it cannot be read
        getProgressSingle(param.epiWrapper)
            .onErrorReturnItem(-1)
            .doOnSuccess {
                // The returned Disposable is dropped, so the chain runs to completion on its own,
                // on whatever thread the progress Single emits on.
                trackPlay(param, it)
            }
            .subscribe()
    }

    /**
     * The !! reads throw if playOrPause, startType or isPlayBar is unset. The start time is
     * stamped for pauses too.
     */
    private fun trackPlay(param: PlayTrackParams, startTimestamp: Int) {
        trackEvent {
            lastStartTime = System.currentTimeMillis()
            applyPlayTrackParams(param)
            updatePlayInfo {
                actionType = if (param.playOrPause!!) "start" else "pause"
                startType = param.startType!!
                isPlayBar = param.isPlayBar!!
                startPlayingTimestamp = startTimestamp.toLong()
            }
            addReadTrackInfo(param.epiWrapper.raw.readTrackInfo)
            addClickEvent("play_click")
        }
    }

    /**
     * The block configures a fresh params object, and validate runs on it before tracking starts.
     */
    fun startTracking(block: PlayTrackParams.() -> Unit) {
        val param = PlayTrackParams()
        block(param)
        param.validate()
        beginTrack(param)
    }

    private var pendingParam: PlayTrackParams? = null

    /**
     * A no-op when nothing is pending, which is the case after a pause or after any earlier
     * outcome event.
     */
    fun recordPlayBreak() {
        val param = pendingParam ?: return
        trackEvent {
            applyPlayTrackParams(param)
            updatePlayInfo { startType = param.startType ?: "" }
            addReadTrackInfo(param.epiWrapper.raw.readTrackInfo)
            reportPlayDuration(this)
            addEventById("play_break")
        }
        pendingParam = null
    }

    /**
     * The error message travels as content info on the play_fail event.
     */
    fun recordPlayFail(errorMsg: String) {
        val param = pendingParam ?: return
        trackEvent {
            applyPlayTrackParams(param)
            updatePlayInfo { startType = param.startType ?: "" }
            updateContentInfo { content = errorMsg }
            reportPlayDuration(editor = this)
            addEventById("play_fail")
        }
        pendingParam = null
    }

    /**
     * isCache comes from the params' isPlayed flag.
     */
    fun recordPlay() {
        val param = pendingParam ?: return
        trackEvent {
            applyPlayTrackParams(param)
            updatePlayInfo { startType = param.startType ?: "" }
            updatePlayInfo { isCache = param.isPlayed }
            reportPlayDuration(this)
            addEventById("play")
        }
        pendingParam = null
    }

    /**
     * playOrPause reflects whether the player is playing at the moment the params are built, so
     * calling this after toggling playback records the new state.
     */
    fun createParam(epiWrapper: EpisodeWrapper, startType: String = "auto"): PlayTrackParams = PlayTrackParams().apply {
        this.epiWrapper = epiWrapper
        this.configPageInfo(getPageInfoGetter())
        isPlayBar = false
        playOrPause = PlayerManager.episodePlayer.getIsPlayerPlaying()
        this.startType = startType
        validate()
    }

    /**
     * Does nothing when the player has no current episode.
     */
    fun startTrackingCurrent(startType: String) {
        PlayerManager.episodePlayer.currentEpisode?.let {
            beginTrack(createParam(it, startType = startType))
        }
    }
}
