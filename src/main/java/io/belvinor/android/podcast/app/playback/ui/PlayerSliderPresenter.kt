/*
 * Presenter for a player slider that connects ClapPresenter progress and episode updates to a
 * VolumeView. Construction subscribes to both streams and unmutes the view. onStart and onStop
 * bracket a drag: the start logs a tracking event and unmutes, and the stop calls play and mutes
 * again.
 */
package io.belvinor.android.podcast.app.playback.ui

import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.app.player.control.PlayingEpisodeChecker
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.addScrollEvent
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.app.playerpage.contract.ClapPresenter
import io.belvinor.android.podcast.app.playerpage.contract.SeekView2
import io.belvinor.android.podcast.app.playerpage.contract.VolumeView
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.getTrialProgressRange
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

class PlayerSliderPresenter(
    private val presenter: ClapPresenter,
    private val view: VolumeView
) : SeekView2 {
  init {
    presenter.setOnProgress { view.setVolumeLevel(it) }

    presenter.playerInfo
      ?.observeEpisode()
      ?.subscribe { onEpisodeLoaded(it) }

    view.setMute(false)
  }

  private fun onEpisodeLoaded(wrapper: EpisodeWrapper) {
    // Starts the level at the beginning of the episode's trial range, or 0f when it has none.
    view.setLevel(wrapper.getTrialProgressRange()?.first ?: 0f)
  }

  override val isVisibleNow: Boolean get() {
    return PlayingEpisodeChecker.needsReload()
  }

  override fun toRatio(touchX: Float): Float {
    return presenter.toFraction(touchX)
  }

  override fun onStart() {
    val duration = presenter.getDuration()
    // A zero duration skips tracking; integer division turns 90500 into 90 for the start
    // timestamp.
    if (duration != 0L) {
      track {
        addPageNames(this, view.volumeState)
        addContentInfo(
          this,
          ContentType.EPISODE,
          presenter.playerInfo?.episode?.getEid()
        )
        playInfo { startPlayingTimestamp = duration / 1000 }
        addScrollEvent("progress_slider_scroll")
      }
    }
    view.setMute(false)
  }

  override fun onStop() {
    // Playback is resumed before the view is muted.
    presenter.play()

    view.setMute(true)
  }
}
