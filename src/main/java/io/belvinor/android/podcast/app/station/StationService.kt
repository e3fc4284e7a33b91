/*
 * Keeps one optional station presenter in a process-wide singleton and forwards playback, episode
 * lookup and listener registration to it. create() must run before forwarding has any effect;
 * until then and after destroy(), calls fall back to defaults: isPlaying false, index -1, null
 * episodes, and listener registration logs an event and returns a do-nothing unsubscriber.
 */
package io.belvinor.android.podcast.app.station

import io.belvinor.android.looker.Looker
import io.belvinor.android.podcast.app.station.impl.StationPresenterImpl
import io.belvinor.android.podcast.app.station.presenter2.StationPresenter
import io.belvinor.android.podcast.model.wrapper.model.StationEpisodeWrapper

object StationService {

  private var presenter: StationPresenter? = null

  val isPlaying: Boolean
    get() = presenter?.isPlaying() == true

  fun create() {
    presenter = StationPresenterImpl()
  }

  fun destroy() {
    // Inside apply, destroy() calls the presenter's own method, and since StationPresenter has no
    // presenter property, the assignment clears this object's field.
    presenter?.apply {
      destroy()
      presenter = null
    }
  }

  fun start() {
    presenter?.start()
  }

  fun pause() {
    presenter?.pause()
  }

  fun getCurrentIndex() = presenter?.getCurrentIndex() ?: -1

  fun getNextEpisode() = presenter?.getNextEpisode()

  fun getPrevEpisode() = presenter?.getPrevEpisode()

  fun getEpisode(index: Int) = presenter?.getEpisode(index)

  fun addContentListener(listener: (List<StationEpisodeWrapper>) -> Unit): () -> Unit {
    val result = presenter?.addContentListener(listener)
    if (result != null) {
      return result
    }
    Looker.logEvent("StationService.doOnContentChanged() presenter == null")
    return NO_OP
  }

  fun addEpisodeListener(listener: (StationEpisodeWrapper) -> Unit): () -> Unit {
    val result = presenter?.addEpisodeListener(listener)
    if (result != null) {
      return result
    }
    Looker.logEvent("StationService.doOnEpiChanged() presenter == null")
    return NO_OP
  }

  // Returned instead of a real unsubscriber when no presenter exists
  private val NO_OP = { }
}
