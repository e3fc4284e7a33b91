/*
 * Holds one podcast's data and starts loading it from the remote API as soon as it is constructed,
 * optionally combined with a cached copy. Each emitted podcast goes through setPodcast, which
 * stores it, tells every load listener and, when asked, the change listeners. A non-empty
 * podcaster list replaces the stored podcasters and is passed to the podcaster listeners. Load and
 * podcaster listeners that register later receive the current value at once. A 400 response from
 * the first fetch fires the retry callbacks.
 */
package io.belvinor.android.podcast.app.podcast.detail.store

import io.belvinor.android.podcast.database.episode.PodcastCache
import io.belvinor.android.podcast.model.mapper.PodcastMapper
import io.belvinor.android.podcast.remote.api.PodcastApi2
import io.belvinor.android.podcast.remote.api.error.getHttpStatusCode
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.remote.model.User
import io.belvinor.android.podcast.utils.rx.mergeWithCache
import io.belvinor.android.sdk.ktx.collection.refill
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class PodcastStore(val podcastId: String, useCache: Boolean) {

  /**
   * Null until the first fetch, refresh or setPodcast call stores a value.
   */
  var podcast: Podcast? = null
    private set

  // :: Delegates
  private val daoLazy: Lazy<PodcastCache<Podcast>> = lazy { PodcastCache(PodcastMapper()) }

  // :: DATA LISTENERS
  private val loadListeners: MutableList<(Podcast) -> Unit> = mutableListOf<(Podcast) -> Unit>()
  private val changeListeners = mutableListOf<(podcast: Podcast) -> Unit>()
  private val retryCallbacks = mutableListOf<() -> Unit>()

  // :: PODCASTER SPECIFIC
  private val podcasters = mutableListOf<User>()
  private val podcasterListeners = mutableSetOf<(list: List<User>) -> Unit>()

  /**
   * The fetch starts before any listener can be added; addLoadListener and addPodcasterListener
   * replay the stored value to cover that gap, but change listeners get no replay.
   */
  init {
    val remoteObs = PodcastApi2.getPodcast(podcastId).doOnError {
      val responseCode = it.getHttpStatusCode()
      // Only HTTP 400 fires retry callbacks; other errors do not.
      if (responseCode == 400) {
        notifyRetry()
      }
    }
    // With useCache the remote result is combined with the cached podcast through mergeWithCache;
    // without it the single remote result becomes a one-item observable.
    val obs = if (useCache) {
      remoteObs.mergeWithCache(getDao().getPodcast(podcastId))
    } else {
      remoteObs.toObservable()
    }
    obs.doOnNext { podcast ->
      setPodcast(podcast, true)

      // notify podcasters if any
      podcast.podcasters.takeIf { it.isNotEmpty() }?.let {
        podcasters.refill(it)
        // Iterates a copy, so a listener may register other listeners while it is being called.
        podcasterListeners.toList().forEach { listener ->
          listener(it)
        }
      }
    }
        .subscribe()
  }

  private fun getDao(): PodcastCache<Podcast> {
    return daoLazy.value
  }

  // :: CALLBACKS

  fun addPodcasterListener(listener: (List<User>) -> Unit) {
    // Known podcasters are passed at once when there are any. The set keeps the same lambda
    // instance from being registered twice.
    podcasters.takeIf { it.isNotEmpty() }?.let { listener(it) }
    podcasterListeners.add(listener)
  }

  fun addRetryCallback(listener: () -> Unit) {
    retryCallbacks.add(listener)
  }

  fun addChangeListener(listener: (Podcast) -> Unit) {
    changeListeners.add(listener)
  }

  fun addLoadListener(listener: (p: Podcast) -> Unit) {
    // Replays the stored podcast first, so the listener runs before it is stored.
    podcast?.let { listener(it) }
    loadListeners.add(listener)
  }

  // :: PODCAST DATA

  fun getPodcastOnce(): Single<Podcast> {
    return Observable.create<Podcast> { emitter ->
      // The listener is removed once the first value is taken or the subscription is disposed.
      val listener: (Podcast) -> Unit = { p -> emitter.onNext(p) }
      emitter.setCancellable { loadListeners.remove(listener) }
      addLoadListener(listener)
      // addLoadListener calls the listener before storing it. With a stored podcast, firstOrError
      // disposes during that call, and the cancellable runs while the listener is not yet in the
      // list; this line removes it after it has been added.
      if (emitter.isDisposed) loadListeners.remove(listener)
    }.firstOrError()
  }

  /**
   * Does nothing while no podcast is stored.
   */
  fun notifyLoaded() {
    podcast?.let { p ->
      loadListeners.toList().forEach { listener ->
        listener(p)
      }
    }
  }

  /**
   * Fetches again and stores the result with change notification. Errors go to the subscriber, and
   * the constructor's 400 retry path does not apply here.
   */
  fun refreshPodcast(): Completable {
    return PodcastApi2.getPodcast(podcastId)
        .doOnSuccess { podcast -> setPodcast(podcast, true) }
        .ignoreElement()
  }

  /**
   * Fire-and-forget: the result and any error are not passed back.
   */
  fun reportPodcast(reason: String) {
    PodcastApi2.reportPodcast(podcastId, reason).subscribe()
  }

  // :: PRIVATES

  private fun notifyChanged() {
    podcast?.let { p ->
      changeListeners.forEach { listener ->
        listener(p)
      }
    }
  }

  private fun notifyRetry() {
    retryCallbacks.toList().forEach { listener ->
      listener()
    }
  }

  // :: SETTERS

  fun setPodcast(podcast: Podcast, shouldNotify: Boolean = false) {
    // Load listeners are told on every call; change listeners only when shouldNotify is true,
    // which both fetch paths pass and the default does not.
    this.podcast = podcast
    notifyLoaded()
    if (shouldNotify) notifyChanged()
  }

}
