/*
 * Drives a play bar from the shared episode player. On construction it registers progress,
 * episode, player-mode and tip-audio listeners, then fills the bar from the current episode's
 * cached progress. Episode callbacks either bind the episode or reset the bar to its empty state,
 * while progress callbacks render clock text and a 0–1 fraction. Every listener is released when
 * the view's click stream emits, and the PlayBarControl callbacks handle toggling, tracking and
 * navigation, gated by autoPlay.
 */
package io.belvinor.android.podcast.app.playbar.presenter

import android.annotation.SuppressLint
import app.podcast.cosmos.R
import io.reactivex.disposables.Disposable
import io.belvinor.android.podcast.app.log.LogStore
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeDescriptionHelper
import io.belvinor.android.podcast.app.playback.state.PlayerMode
import io.belvinor.android.podcast.app.player.control.PlayButtonState
import io.belvinor.android.podcast.app.player.control.PlayButtonView
import io.belvinor.android.podcast.app.player.control.PlayerStatePresenter
import io.belvinor.android.podcast.app.player.control.PlayingEpisodeChecker
import io.belvinor.android.podcast.app.player.control.PositionMapper
import io.belvinor.android.podcast.app.tipplayer.TipAudioManager
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.player.episode.control.togglePlaying
import io.belvinor.android.podcast.app.playbar.control.PlayBarControl
import io.belvinor.android.podcast.app.playbar.control.PlayBarView
import io.belvinor.android.podcast.app.episodetrack.PlayBarTracker
import io.belvinor.android.podcast.app.tracking.play.PlayTracker
import io.belvinor.android.podcast.database.progress.PlayProgressCache
import io.belvinor.android.podcast.model.getKey
import io.belvinor.android.podcast.model.isUrlMissing
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.format.ResourceUtils
import io.belvinor.android.podcast.utils.time.formatChineseDuration
import io.belvinor.android.podcast.utils.time.formatClock
import io.belvinor.android.podcast.utils.time.toSeconds
import io.belvinor.android.podcast.utils.log.Logger2 as Logger

@SuppressLint("CheckResult")
class PlayBarPresenter(
    private val view: PlayBarView,
    private val autoPlay: Boolean
) : PlayBarControl {
    /**
     * Each cancel field holds the callback returned at registration; clearing invokes it and then
     * nulls it, so a repeated clear does nothing more.
     */
    private var cancelPlayer: (() -> Unit)? = null
    private var cancelTrack: (() -> Unit)? = null
    private var cancelState: (() -> Unit)? = null
    private var cancelStation: (() -> Unit)? = null

    private var cancelLog: (() -> Unit)? = null

    /**
     * Holds one pending cached-progress read; loadPlayingEpisode disposes the old read before
     * replacing it.
     */
    private var progressSubscription: Disposable? = null
    /**
     * Forwards each rendered state to the view's play button; it is bound in subscribeAll, unbound
     * in clearSubscriptions and reset when no episode is loaded.
     */
    private val playState = PlayerStatePresenter(object : PlayButtonView {
        override fun renderState(state: PlayButtonState) {
            view.setPlayState(state)
        }
    })
    /**
     * Title and subtitle back the description provider.
     */
    private var title = ResourceUtils.getString(R.string.play_bar_empty_title)
    private var subtitle = ""

    init {
        subscribeAll()
        // Every emission of the view's stream releases the player listeners.
        view.clicks.doOnNext {
            clearSubscriptions()
        }.subscribe()
    }

    private fun subscribeAll() {
        val player = PlayerManager.episodePlayer
        cancelPlayer = player.controller.addProgressListener(PositionMapper.wrapPosition(::onElapsed))
        cancelTrack = player.addEpisodeListener {
            // A null episode means nothing is loaded, so the bar returns to its empty state.
            if (it == null) resetPlayBar()
            else bindEpisode(it)
        }
        cancelState = player.addPlayerModeListener { updateStationFlag() }
        cancelStation = TipAudioManager.addListener { view.setStation(it) }

        // Pushes the current mode and the cached progress right away instead of waiting for the
        // first listener callback.
        updateStationFlag()
        playState.bind()

        loadPlayingEpisode()
    }

    private fun clearSubscriptions() {
        cancelPlayer?.invoke()
        cancelPlayer = null
        cancelTrack?.invoke()
        cancelTrack = null
        cancelState?.invoke()
        cancelState = null
        cancelStation?.invoke()
        cancelStation = null

        playState.unbind()
        clearLogCallback()
    }

    private fun clearLogCallback() {
        cancelLog?.invoke()
        cancelLog = null
    }

    private fun onElapsed(position: Long, duration: Long) {
        view.setDescription(desc = formatClock(position) + '/' + formatClock(duration))
        // The subtitle combines the total and played durations for the description provider.
        subtitle = "共" + formatChineseDuration(duration) + ",已播放" + formatChineseDuration(position)
        // The fraction is position over duration, zero when duration is zero, and clamped to 0..1.
        // For example, 30 of 120 gives 0.25, and 150 of 120 gives 1.
        val fraction = (if (duration == 0L) 0F else (position.toDouble() / duration).toFloat())
            .coerceIn(0F, 1F)
        view.setProgress(fraction)
        Logger.verbose("${PlayBarPresenter::class.java.simpleName} onElapsed fraction $fraction hash ${this.hashCode()}")
    }

    private fun resetPlayBar() {
        view.setImage(R.drawable.ic_system_tab_bar_placeholder)
        view.setTitle(R.string.play_bar_empty_title)
        title = ResourceUtils.getString(R.string.play_bar_empty_title)
        subtitle = ""
        view.setDescription(R.string.empty_position_fraction)
        view.setEnabled(false)
        view.setProgress(0F)
        playState.reset()
        // The lambda captures this presenter, so it reads title and subtitle when called, not
        // their current values.
        view.setDescriptionProvider { "$title,$subtitle" }
    }

    private fun bindEpisode(wrapper: EpisodeWrapper) {
        val raw = wrapper.raw
        view.setImage(raw.podcastImage?.smallPicUrl)
        view.setTitle(title = raw.title.orEmpty())
        // The view shows the raw title, while the title field takes the helper's playing text.
        title = EpisodeDescriptionHelper.playingText(wrapper)
        view.setEnabled(wrapper.isUrlMissing)
        view.setProgress(0F)
        view.setDescription(R.string.empty_position_fraction)
    }

    private fun loadPlayingEpisode() {
        val player = PlayerManager.episodePlayer
        // Returns without reading the cache when no episode is current or it has no key.
        val wrapper = player.currentEpisode() ?: return
        val key = wrapper.getKey() ?: return
        progressSubscription?.dispose()
        // Cached values are converted with toSeconds and then rendered by onElapsed, like live
        // progress.
        progressSubscription = PlayProgressCache.observeProgress(key)
            .doOnSuccess { (position, duration) -> onElapsed(position.toSeconds(), duration.toSeconds()) }
            .subscribe()
    }

    private fun updateStationFlag() {
        // Playable is true only in STATION mode, and this is rerun on every mode change.
        view.setPlayable(PlayerManager.episodePlayer.mode == PlayerMode.STATION)
    }

    override fun onPlayingChanged(hasPlaying: Boolean) {
        // Removing the old log listener first keeps at most one registered, and none while the bar
        // is hidden.
        clearLogCallback()
        view.setVisible(hasPlaying)
        if (hasPlaying) {
            cancelLog = LogStore.addTextListener { log ->
                view.setLog(log)
            }
        }
    }

    override fun onPlayPauseClick(): Boolean {
        // Returns the result of needsReload(). Only when it is true does the method toggle
        // playback and, if an episode is current, record a click-started play event.
        return PlayingEpisodeChecker.needsReload().also {
            if (!it) return@also
            val player = PlayerManager.episodePlayer
            val checker = player.controller.togglePlaying()
            player.currentEpisode()?.let { wrapper ->
                PlayTracker.startTracking {
                    epiWrapper = wrapper
                    configPageInfo(view.player)
                    playOrPause = checker
                    isPlayBar = true
                    startType = "click"
                }
            }
        }
    }

    override fun onPlaylistClick() {
        // The playlist view is tracked on every click, even when nothing opens.
        PlayBarTracker.trackPlaylistView(view.player)
        if (autoPlay) {
            view.openPlaylist()
        }
    }

    override fun onBarClick() {
        val lastEpisode = PlayerManager.episodePlayer.lastEpisode()
        PlayBarTracker.trackPlayBar(lastEpisode, view.player)
        // The player page opens only when autoPlay is set and a last episode exists.
        if (autoPlay && lastEpisode != null) {
            view.openPlayerPage()
        }
    }
}
