/*
 * Keeps the player view in step with the shared episode player and passes play and seek requests
 * through to it. Construction subscribes observers for the current episode, play state and
 * progress, and keeps their unsubscribe lambdas until release. The episode observer sets
 * noEpisode, which mutes the other two while nothing is loaded, and every user action passes
 * through runIfAllowed.
 */
package io.belvinor.android.podcast.app.player.presenter

import io.belvinor.android.podcast.app.player.control.PlayingEpisodeChecker
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.player.episode.control.observePlaying
import io.belvinor.android.podcast.app.player.episode.control.observeProgress
import io.belvinor.android.podcast.app.player.episode.control.seekBy
import io.belvinor.android.podcast.app.playlist.memory.manager.SelectionManager
import io.belvinor.android.podcast.app.tracking.play.PlayTracker
import io.belvinor.android.podcast.app.player.contract2.PlayerPresenter
import io.belvinor.android.podcast.app.player.contract2.PlayerView
import io.belvinor.android.podcast.app.widget.tracking.episodeTrackingConfig
import io.belvinor.android.podcast.utils.time.toMinutes

class PlayerPresenterImpl(private val view: PlayerView) : PlayerPresenter {

  private var episodeDisposable: (() -> Unit)? = null
  private var playingDisposable: (() -> Unit)? = null
  private var progressDisposable: (() -> Unit)? = null
  /**
   * Last toMinutes value of the remaining time; it is -1 until the first progress callback, so the
   * first callback always updates the view.
   */
  private var timerMinutes: Long = -1

  private var noEpisode = false

  init {
    PlayerManager.episodePlayer.also { player ->
      episodeDisposable =
        player.subscribeEpisode { playingEpisode ->
          noEpisode = playingEpisode == null
          view.setEmpty(playingEpisode == null)
          playingEpisode?.let { view.showEpisode(it) }
        }
      playingDisposable =
        player.control().observePlaying { isPlaying ->
          if (noEpisode) return@observePlaying

          view.setPlaying(isPlaying)

          // Re-sends progress from the last stored value, for example timerMinutes 3 gives
          // setProgress(180); this is skipped while timerMinutes is still -1.
          if (player.currentEpisode() != null && timerMinutes >= 0) {
            view.setProgress(timerMinutes * 60)
          }
        }
      progressDisposable =
        player.control().observeProgress { position, duration ->
          if (noEpisode) return@observeProgress
          val remainSec = duration - position
          val playedMinutes = remainSec.toMinutes()
          // Only a change in the toMinutes value reaches the view, so ticks that map to the same
          // value cause no redraw.
          if (playedMinutes != timerMinutes) {
            timerMinutes = playedMinutes
            view.setProgress(remainSec)
          }
        }
    }
  }

  private fun runIfAllowed(action: () -> Unit) {
    // This requires a logged-in account, a loaded episode and needsReload(), and the selection is
    // cleared before the action runs.
    if (network.service.ServiceLocator.account.isLogin() && !noEpisode
        && PlayingEpisodeChecker.needsReload()
    ) {
      SelectionManager.clearAll()
      action()
    }
  }

  override fun start() {
    // The view starts empty, and the flag is cleared only once the player reports a current
    // episode.
    view.setEmpty(true)
    view.bindClicks()
    view.drawBackground()
    val player = PlayerManager.episodePlayer
    player.currentEpisode()?.let { episode ->
      view.setEmpty(false)
      view.showEpisode(episode)
      view.setProgress(episode.remainSec)
    }
    view.setPlaying(player.isPlaying())
  }

  override fun seekBy(deltaMillis: Long) {
    runIfAllowed {
      PlayerManager.episodePlayer.control().seekBy(deltaMillis)
    }
  }

  override fun togglePlay() {
    runIfAllowed {
      val player = PlayerManager.episodePlayer
      // Tracking reads isPlaying() again after the play-when-ready request to build its config.
      player.control().setPlayWhenReady(!player.isPlaying())
      player.currentEpisode()?.let { episode ->
        PlayTracker.beginTrack(episodeTrackingConfig(episode, !player.isPlaying()))
      }
    }
  }

  /**
   * Asks for a full widget update before unsubscribing all three observers.
   */
  override fun release() {
    view.requestFullUpdate()
    episodeDisposable?.invoke()
    playingDisposable?.invoke()
    progressDisposable?.invoke()
  }
}
