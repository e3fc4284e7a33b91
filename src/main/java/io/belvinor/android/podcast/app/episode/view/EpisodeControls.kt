/*
 * Declares playback controls: start, stop, reset, a playing query, and playing a chosen picker's
 * episode.
 */
package io.belvinor.android.podcast.app.episode.view

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapperPicker

interface EpisodeControls {
  fun start()

  fun stop()

  fun reset()

  fun isPlaying(): Boolean

  fun playEpisode(ep: EpisodeWrapperPicker)
}
