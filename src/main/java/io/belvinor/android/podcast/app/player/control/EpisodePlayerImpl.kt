/*
 * Implements Player by joining a PlayQueue, which turns play requests into PlayData, with the
 * shared audio player from PlayerHolder, reached through PlaybackDelegate callbacks. play builds a
 * PlayParam and passes it to playWithParam. playWithParam either prepares the request
 * asynchronously and sends the resulting payload to the audio player, or, when the same episode
 * already plays in that mode, only seeks, resumes and tracks. Failures store a retry keyed by
 * episode id in pendingAction, which the delegate can run through runPendingAction. A player error
 * sets playerErrorOccurred so that the next request is prepared again even for the same episode.
 */
package io.belvinor.android.podcast.app.player.control

import android.annotation.SuppressLint
import app.podcast.cosmos.R
import io.reactivex.disposables.Disposable
import io.belvinor.android.looker.Looker
import io.belvinor.android.podcast.app.log.LogStore
import io.belvinor.android.podcast.app.debug.DebugSwitches
import io.belvinor.android.podcast.app.playback.state.PlayData
import io.belvinor.android.podcast.app.playback.state.PlayInfo2
import io.belvinor.android.podcast.app.playback.state.PlayParam
import io.belvinor.android.podcast.app.playback.state.PlayQueue
import io.belvinor.android.podcast.app.playback.state.Player
import io.belvinor.android.podcast.app.playback.state.PlayerCallbacks
import io.belvinor.android.podcast.app.playback.state.PlayerMode
import io.belvinor.android.podcast.app.playback.control.PlaySpeedManager
import io.belvinor.android.podcast.app.player.episode.EpisodePlayer
import io.belvinor.android.podcast.app.player.episode.isPlaybackArgumentException
import io.belvinor.android.podcast.app.singleton.state.AppHolder
import io.belvinor.android.podcast.app.tracking.play.PlayTracker
import io.belvinor.android.podcast.model.eid
import io.belvinor.android.podcast.model.playbackSource
import io.belvinor.android.podcast.model.title
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.player.contract.PlayerManager as AudioPlayer
import io.belvinor.android.podcast.player.contract.PlayParam as PlayerPlayParam
import io.belvinor.android.podcast.player.facade.PlayerHolder
import io.belvinor.android.podcast.remote.api.error.getToastMessage
import io.belvinor.android.podcast.utils.format.getString
import io.belvinor.android.podcast.utils.format.ToastUtils

class EpisodePlayerImpl : Player {
    /**
     * Re-read from PlayerHolder on every access.
     */
    private val player: AudioPlayer
        get() = PlayerHolder.getPlayer()
    private val playQueue: PlayQueue = EpisodePlayer()
    /**
     * player.player is read once here, when the object is built; the lambda lets the delegate
     * trigger the stored retry.
     */
    private val playbackDelegate = PlaybackDelegate(player.player) { runPendingAction() }
    override val callbacks: PlayerCallbacks
        get() = playbackDelegate
    private var disposable: Disposable? = null
    /**
     * Holds the episode id and its retry closure; only one is kept, and a newer failure overwrites
     * it.
     */
    private var pendingAction: Pair<String, () -> Unit>? = null
    /**
     * Set by the player error listener and cleared when playWithParam next prepares a request.
     */
    private var playerErrorOccurred = false

    init {
        observePlayerReady()
    }

    /**
     * Argument exceptions skip tracking, the toast and the stored retry. Every failure still ends
     * with playback paused.
     */
    private fun handlePlayError(
        param: PlayParam?,
        e: Throwable,
        retry: () -> Unit,
    ) {
        if (!e.isPlaybackArgumentException()) {
            // The tracking, toast and retry steps run only for a request with a non-empty episode
            // id.
            param?.episodeId
                ?.takeIf(String::isNotEmpty)
                ?.let {
                    param?.apply(::trackPlay)
                    PlayTracker.recordPlayFail("caused by trial of pay episode")
                    Looker.logException(e)
                    // Uses the server's message for a ResponseException; otherwise, or when no
                    // message results, the generic get_play_info_fails text is shown.
                    val error = (e as? net.gardanex.ResponseException)?.let { re ->
                        getToastMessage(re)
                    }
                    ToastUtils.showToast(
                        AppHolder.app,
                        error
                            ?: getString(R.string.get_play_info_fails)
                    )
                    // Saved under this id so that clearPendingIfIdChanged keeps it only while the
                    // same episode is requested.
                    pendingAction = it to retry
                }
        }
        callbacks.setPlayWhenReady(false)
    }

    private fun reportPlayResult(it: PlayData?) {
        PlaySpeedManager.switchEpisode(it)
    }

    private fun playWithParam(param: PlayParam?) {
        // Done before anything else, so a retry stored for another episode cannot run later for
        // this request.
        clearPendingIfIdChanged(param?.episodeId)
        // Prepare again for a stop (null), for an episode not playing in the requested mode, or
        // after a player error. For example, calling play again on the playing episode with
        // initialPos 30000 only seeks to 30000 and resumes.
        if (param == null
            || !isPlaying(param.episodeWrapper, param.playerMode)
            || playerErrorOccurred
        ) {
            playerErrorOccurred = false
            // pause while the new request is being prepared
            val shouldPlay = callbacks.isPlaying()
            callbacks.setPlayWhenReady(false)
            playQueue.setPlayRequest(param)
            // Drops any preparation still in flight, so that a late result for an older request
            // never reaches the player.
            disposable?.takeUnless {
                it.isDisposed
            }?.dispose()
            disposable = playQueue.preparePlayData()
                .doOnSuccess { data -> onPlayResult(shouldPlay, param, data) }
                .doOnError { error -> onPlayFailure(param, error) }
                .subscribe()
        } else {
            // A start position always seeks and resumes, whatever playDirectly is.
            param.initialPos?.let { pos ->
                callbacks.run {
                    seekTo(pos)
                    setPlayWhenReady(true)
                }
            }
            if (param.playDirectly) {
                callbacks.setPlayWhenReady(true)
            }
            // track against the episode currently loaded in the queue
            playQueue.getPlayInfo()?.episodeWrapper?.let { epi ->
                if (param.shouldTrack) {
                    // The queue's loaded episode is attached to the tracking data instead of the
                    // request's own wrapper.
                    param.trackParams?.epiWrapper = epi
                    param.trackPlay(epi)
                }
            }
        }
    }

    private fun onPlayResult(
        shouldAutoPlay: Boolean,
        param: PlayParam?,
        data: PlayData,
    ) {
        // playWhenReady is true for cached data or when playback was running before the switch, so
        // a cached episode starts even if the player was paused.
        val playPayload = PlayerPlayParam(
            url = data.playInfo.url,
            hostId = data.playInfo.episodeWrapper.eid,
            cacheId = data.playInfo.episodeWrapper.playbackSource,
            initialPosMillis = data.initialPos,
            playWhenReady = data.isCached || shouldAutoPlay,
            enableLoudMeasure = DebugSwitches.isShowLoudness(),
        )
        sendToPlayer(playPayload)
        data.playInfo.logPlayStart()
        // Tracking runs after the payload is sent, and the speed manager then gets the new data.
        param?.run(::trackPlay)
        reportPlayResult(data)
    }

    private fun onPlayFailure(param: PlayParam?, error: Throwable) {
        // The retry replays the current episode, or the request's episode when none is loaded,
        // with the same settings but forcing direct play and tracking.
        handlePlayError(param, error) {
            param ?: return@handlePlayError
            play(currentEpisode ?: param.episodeWrapper) {
                copyFrom(param)
                playDirectly = true
                setShouldTrack(true)
            }
        }
        // A null result is passed to the speed manager on failure.
        reportPlayResult(null)
    }

    private fun sendToPlayer(it: PlayerPlayParam) {
        player.play(it)
    }

    private fun trackPlay(param: PlayParam?) {
        param?.let { it.trackPlay(it.episodeWrapper) }
    }

    /**
     * Skipped when tracking is disabled. A missing trackParams is logged to Looker instead of
     * starting tracking.
     */
    private fun PlayParam.trackPlay(episode: EpisodeWrapper) {
        if (disableTrack) {
            return
        }

        val trackParam = trackParams
        trackParam?.epiWrapper = episode
        trackParam?.apply(PlayTracker::beginTrack)
        if (trackParam == null) {
            Looker.addBreadcrumb("disableTrack: $disableTrack")
            Looker.logEvent("EpisodePlayerImpl.EpiPlayParam.trackPlay() trackParam is null!")
        }
    }

    /**
     * The action is cleared before it runs, so each stored retry runs at most once and a retry
     * stored during the call survives. Returns whether an action ran.
     */
    private fun runPendingAction(): Boolean {
        val action = pendingAction?.second
        pendingAction = null
        action?.invoke()
        return action != null
    }

    /**
     * Example: with a retry pending for "a", a request for "b" or a stop (null) drops it, while
     * another request for "a" keeps it.
     */
    private fun clearPendingIfIdChanged(newId: String?) {
        val lastId = pendingAction?.first
        if (lastId != newId) {
            pendingAction = null
        }
    }

    @SuppressLint("CheckResult")
    private fun observePlayerReady() {
        // On a player error with no URL in the queue, the current request is stored as a retry
        // under the current episode id, with direct play and tracking forced.
        playbackDelegate.addErrorListener(listener = {
            playerErrorOccurred = true
            if (playQueue.isUrlEmpty()) {
                val eid = currentEid
                if (eid != null) {
                    val param = playQueue.getPlayRequest()
                    if (param != null) {
                        pendingAction = eid to {
                            play(param.episodeWrapper) {
                                copyFrom(param)
                                playDirectly = true
                                setShouldTrack(true)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Appends the title, episode id and URL to LogStore when a payload is sent.
     */
    private fun PlayInfo2.logPlayStart() {
        val from =
            ">>>>>>>>>> start playing \n${episodeWrapper.title}\neid: ${episodeWrapper.eid}\nurl: $url\n"
        LogStore.appendLog(from)
    }

    override fun setEpisode(epiWrapper: EpisodeWrapper) {
        playQueue.retryPlayInfo(epiWrapper)
    }

    /**
     * Null episodes are ignored. The current episode, if any, is given to the listener once at
     * registration, and the queue's unregister function is returned.
     */
    override fun addEpisodeListener(listener: (EpisodeWrapper) -> Unit): () -> Unit =
        playQueue.addBoundEpisodeListener { it?.let(listener) }.also { playInfoEpisode?.let(listener) }

    override val playInfo: PlayInfo2?
        get() = playQueue.getPlayInfo()

    override val playerMode: PlayerMode
        get() = playQueue.getPlaybackState()

    override fun addPlayerModeListener(listener: (PlayerMode) -> Unit): () -> Unit =
        playQueue.addStateListener(listener)

    override fun addEpisodeStartListener(listener: (EpisodeWrapper) -> Unit): () -> Unit =
        playQueue.addEpisodeUpdateListener { it?.let(listener) }

    override val currentEpisode: EpisodeWrapper?
        get() = playQueue.getEpisodeWrapper()

    /**
     * The builder runs before build(), so its settings are applied before the request reaches
     * playWithParam.
     */
    override fun play(epiWrapper: EpisodeWrapper, paramBuilder: PlayParam.() -> Unit) {
        playWithParam(PlayParam(epiWrapper).apply {
            paramBuilder()
            build()
        })
    }

    override val playParam: PlayParam?
        get() = playQueue.getPlayRequest()

    /**
     * A null request goes through the prepare path and pauses playback first.
     */
    override fun stop() {
        playWithParam(null)
    }

    override fun addEpisodeStopListener(listener: (EpisodeWrapper) -> Unit): () -> Unit =
        playQueue.addEpisodeChangedListener { it?.let(listener) }

    override val url: String?
        get() = playQueue.getPlayInfo()?.url
}
