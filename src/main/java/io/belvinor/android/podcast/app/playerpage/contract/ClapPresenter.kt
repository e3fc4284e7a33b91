/*
 * Declares the presenter that ClapPresenterImpl receives; the presenter package reads only
 * playerInfo, once, when building its EpisodeAwareBase.
 */
package io.belvinor.android.podcast.app.playerpage.contract

import io.belvinor.android.podcast.app.episodeupdate.api.EpisodeUpdateSource
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

interface ClapPresenter {

  fun seekTo(position: Long, duration: Long)

  fun setOnTimeChanged(listener: (current: Long, duration: Long) -> Unit)

  fun bindEpisode(episode: EpisodeWrapper)

  fun play()

  fun setOnProgress(listener: (progressFraction: Float) -> Unit)

  fun setOnSeek(listener: (positionMs: Int, durationMs: Int) -> Unit)

  fun toFraction(value: Float): Float

  fun getDuration(): Long

  /**
   * If this is null when EpisodeAwareBase is constructed, no episode changes are ever observed.
   */
  var playerInfo: EpisodeUpdateSource?
}
