/*
 * Holds the podcast shown on one card and notifies a single listener with its subscribed state
 * whenever the podcast is set; a null podcast is reported as false. toggleSubscribe flips the flag
 * locally at once, then runs SubscribeUseCase. Success posts a PodcastHolder on the event bus, and
 * an error calls onSubscribeError.
 */
package io.belvinor.android.podcast.app.recommend.model

import io.belvinor.android.podcast.app.subscribe.presenter2.SubscribeUseCase
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.app.subscribe.model.PodcastHolder
import io.belvinor.android.podcast.app.track.PageTrackable
import io.belvinor.android.podcast.model.isSubscribed
import io.belvinor.android.podcast.model.setSubscriptionEnabled
import io.belvinor.android.podcast.remote.model.Podcast

class PodcastModel {

  private var listener: ((Boolean) -> Unit)? = null

  var podcast: Podcast? = null
    set(value) {
      field = value
      listener?.invoke(value?.isSubscribed() ?: false)
    }

  fun setListener(listener: (Boolean) -> Unit) {
    this.listener = listener
  }

  fun toggleSubscribe(pageInfoGetter: PageTrackable): Boolean {
    return podcast?.let { podcast ->
      val subscribed = !podcast.isSubscribed()
      // The flag is flipped and the listener fired before the request starts, so the UI shows the
      // new state immediately.
      applySubscribe(podcast, subscribed)
      SubscribeUseCase.subscribe(podcast, pageInfoGetter)
        .doOnSuccess { postSubscribeEvent(podcast, it) }
        .doOnError { onSubscribeError(podcast, it) }
        .subscribe()
      subscribed
    } ?: false
  }


  private fun applySubscribe(podcast: Podcast, subscribed: Boolean) {
    podcast.setSubscriptionEnabled(subscribed)
    // Reassigning the same object runs the setter, which is what notifies the listener.
    this.podcast = podcast
  }

  private fun postSubscribeEvent(podcast: Podcast, result: Podcast) {
    EventBusHelper.post(PodcastHolder(podcast))
  }

  /**
   * Any failure reverts the podcast to the state it had before the toggle.
   */
  private fun onSubscribeError(podcast: Podcast, error: Throwable) {
    applySubscribe(podcast, !podcast.isSubscribed())
  }
}
