/*
 * Publishes, for the current episode, a pair of podcast title and the flag computed by
 * isSubscribed. While playback is marked active, a play-time listener on the player store records
 * the latest episode id and position and republishes the pair; marking playback inactive removes
 * that listener. subscribe marks the podcast enabled before calling SubscribeUseCase. On success
 * it posts a PodcastHolder event and a toast, and on error it clears the mark. states drops
 * consecutive equal pairs.
 */
package io.belvinor.android.podcast.app.playerpage.presenter

import app.podcast.cosmos.R
import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.playback.state.PlayerCallbacks
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.app.subscribe.model.PodcastHolder
import io.belvinor.android.podcast.app.subscribe.presenter2.SubscribeUseCase
import io.belvinor.android.podcast.app.track.PageTrackable
import io.belvinor.android.podcast.model.eid
import io.belvinor.android.podcast.model.isSubscribed
import io.belvinor.android.podcast.model.podcastPid
import io.belvinor.android.podcast.model.podcastTitle
import io.belvinor.android.podcast.model.setSubscriptionEnabled
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.format.ToastUtils
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class EpisodePresenter {
  companion object

  private val subject = PublishSubject.create<Pair<String, Boolean>>()

  private var episode: EpisodeWrapper? = null

  private var pendingPair: Pair<String, Long>? = null

  private var isPlaying: Boolean = false

  private var cancelPending: (() -> Boolean)? = null

  val states: Observable<Pair<String, Boolean>>
    get() = subject
      .hide()
      .distinctUntilChanged()

  /**
   * True only when the podcast is known to be unsubscribed and the last reported play time belongs
   * to this episode and exceeds 300. For example, (eid, 301) gives true, while (eid, 300) or
   * another eid gives false.
   */
  private val isSubscribed: Boolean
    get() = episode?.raw?.podcast?.isSubscribed() == false &&
      pendingPair?.takeIf { (eid, position) ->
        eid == episode?.eid && position > 300L
      } != null

  private fun isPlayingNow(): Boolean {
    return isPlaying
  }

  private fun observeSubscribe(callbacks: PlayerCallbacks) {
    // Registration returns a function that removes the listener; it is kept so that
    // setPlaying(false) can cancel.
    cancelPending = callbacks.playerStore.addPlayTimeListener { eid, position ->
      pendingPair = eid to position

      if (isPlayingNow()) {
        refreshSubscribe()
      }
    }
  }

  private fun getEpisode(): EpisodeWrapper? {
    return episode
  }

  private fun refreshSubscribe() {
    pushState()
  }

  private fun onSubscribed(podcast: Podcast) {
    EventBusHelper.post(PodcastHolder(podcast))
    ToastUtils.showToast(R.string.subscribe_success)
  }

  private fun onSubscribeError(e: Throwable) {
    episode?.raw?.podcast.setSubscriptionEnabled(false)
  }

  private fun pushState() {
    // Nothing is published until the episode has a podcast title.
    episode?.podcastTitle?.let { subject.onNext(it to isSubscribed) }
  }

  fun setEpisode(episodeWrapper: EpisodeWrapper) {
    episode = episodeWrapper
    pushState()
  }

  fun onPodcastChanged(pid: String, subscribed: Boolean) {
    if (episode?.podcastPid == pid) {
      episode?.raw?.podcast?.let { it.setSubscriptionEnabled(subscribed) }

      // The pair is republished only while playing; otherwise only the local flag changes.
      if (isPlaying) {
        pushState()
      }
    }
  }

  fun setPlaying(playing: Boolean) {
    isPlaying = playing
    val callbacks = PlayerManager.episodePlayer.callbacks
    if (playing) {
      observeSubscribe(callbacks)
      pushState()
    } else {
      cancelPending?.invoke()
      cancelPending = null
    }
  }

  fun subscribe(pageInfoGetter: PageTrackable) {
    // Set before the request, so the flag already reads subscribed; onSubscribeError sets it back
    // to false.
    episode?.raw?.podcast.setSubscriptionEnabled(true)

    episode?.raw?.podcast
      ?.let {
        SubscribeUseCase.subscribe(it, pageInfoGetter) {
          pageInfo {
            type = ContentType.EPISODE
            id = getEpisode()?.eid.orEmpty()
          }
        }
          .doOnSuccess(::onSubscribed)
          .doOnError(::onSubscribeError)
          .subscribe()
      }
  }
}
