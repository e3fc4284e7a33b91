/*
 * Backs the playlist widget. It loads the selected episodes from SelectionManager into episodes
 * and refreshes the view when the selection, play state or remaining time changes. Each
 * subscription is held as an unsubscribe lambda, and release invokes all four.
 */
package io.belvinor.android.podcast.app.playlist.presenter

import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.player.episode.control.observePlaying
import io.belvinor.android.podcast.app.player.episode.control.observeProgress
import io.belvinor.android.podcast.app.playback.state.PlayerMode
import io.belvinor.android.podcast.app.playlist.memory.manager.SelectionManager
import io.belvinor.android.podcast.app.tracking.play.PlayTracker
import io.belvinor.android.podcast.app.playlist.contract.PlaylistModel
import io.belvinor.android.podcast.app.playlist.contract.PlaylistView
import io.belvinor.android.podcast.app.widget.tracking.episodeTrackingConfig
import io.belvinor.android.podcast.app.widget.tracking.trackWidgetPlay
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.time.toMinutes

class PlaylistPresenter(private val view: PlaylistView) : PlaylistModel {

  /**
   * Remaining time from the last accepted progress callback; it is -1 before any progress arrives.
   */
  private var remainSec = -1L

  override var episodes: List<EpisodeWrapper> = emptyList()

  private var listDisposable: (() -> Unit)? = null

  private var playingDisposable: (() -> Unit)? = null

  private var progressDisposable: (() -> Unit)? = null

  private var loadDisposable: (() -> Unit)? = null

  init {
    view.setPlaying(true)
    loadDisposable = loadEpisodes().let { d -> { d.dispose() } }

    listDisposable = SelectionManager.addSelectionListener(::onPlayStateChanged)
    playingDisposable =
      PlayerManager.episodePlayer.control().observePlaying {
        onPlayStateChanged()
      }

    progressDisposable =
      PlayerManager.episodePlayer.control().observeProgress { position, duration ->
        val remain = duration - position
        // Only when the toMinutes value changes does the first episode's remainSec get updated and
        // the view refreshed.
        if (remainSec.toMinutes() != remain.toMinutes()) {
          episodes.firstOrNull()?.remainSec = remain
          remainSec = remain
          onPlayStateChanged()
        }
      }
  }

  private fun loadEpisodes() =
    SelectionManager.rxSource(null)
      .map { it.first }
      .doOnSuccess { eps ->
        onPlayStateChanged(eps)
      }
      .subscribe()

  private fun onPlayStateChanged(eps: List<EpisodeWrapper>? = null) {
    eps?.run {
      // setPlaying receives whether the loaded list is empty; a call without arguments skips this
      // step and only re-shows the current list.
      view.setPlaying(eps.isEmpty())
    }
    // only replace the list when its content changed
    eps?.takeIf { !it.toTypedArray().contentEquals(episodes.toTypedArray()) }?.run {
      episodes = this
    }
    if (episodes.isNotEmpty()) {
      view.showPlaylist()
    }
  }

  override fun playEpisode(index: Int) {
    // An index outside the list does nothing, and isAutoPlay is true only for index 0 while
    // playing.
    episodes.getOrNull(index)?.run {
      val isAutoPlay = index == 0 && isPlaying()
      trackWidgetPlay(this, isAutoPlay)
      // A different episode is started with autoPlay; the one already loaded is toggled instead,
      // and its tracking reads isPlaying() after the toggle.
      if (!PlayerManager.episodePlayer.isPlayingEpisode(this)) {
        PlayerManager.episodePlayer.play(this) {
          autoPlay = true
          trackingConfig = episodeTrackingConfig(this@run, isAutoPlay)
        }
      } else {
        PlayerManager.episodePlayer.control().setPlayWhenReady(!isPlaying())
        PlayTracker.beginTrack(episodeTrackingConfig(this, !isPlaying()))
      }
    }
  }

  override val progress: Float
    get() {
      PlayerManager.episodePlayer.control().position.run {
        // This is the fraction played, for example 30000 of 120000 ms gives 0.25; a zero duration
        // returns 0 instead of dividing.
        return if (durationMillis != 0L) curPosMillis / durationMillis.toFloat() else 0f
      }
    }

  override fun isPlaying(): Boolean =
    PlayerManager.episodePlayer.isPlaying() &&
      PlayerManager.episodePlayer.mode() == PlayerMode.NORMAL

  override fun onAppWidgetIdsChanged(appWidgetIds: IntArray) {
    view.updateWidgets(appWidgetIds)
    // The previous load is disposed before a new one starts, so only one load is active at a time.
    loadDisposable?.invoke()
    loadDisposable = loadEpisodes().let { d -> { d.dispose() } }
  }

  override fun release() {
    listDisposable?.invoke()
    playingDisposable?.invoke()
    progressDisposable?.invoke()
    loadDisposable?.invoke()
  }
}
