/*
 * Contract for the station presenter that StationService creates and forwards to: playback
 * control, episode lookup by position, and listener registration that returns an unsubscriber
 * function.
 */
package io.belvinor.android.podcast.app.station.presenter2

import io.belvinor.android.podcast.model.wrapper.model.StationEpisodeWrapper

interface StationPresenter {
  fun start()
  fun pause()
  fun destroy()

  fun getCurrentIndex(): Int
  fun getNextEpisode(): StationEpisodeWrapper?
  fun getPrevEpisode(): StationEpisodeWrapper?
  fun getEpisode(index: Int): StationEpisodeWrapper?

  fun addContentListener(listener: (List<StationEpisodeWrapper>) -> Unit): () -> Unit
  fun addEpisodeListener(listener: (StationEpisodeWrapper) -> Unit): () -> Unit
  fun isPlaying(): Boolean
}
