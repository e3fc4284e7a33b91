package io.belvinor.android.podcast.app.podcast.feed.contract

import io.belvinor.android.podcast.remote.model.Podcast

/**
 * Groups the disposables with podcast load and update callbacks.
 */
interface PodcastActions {
  val compositeDisposable: io.reactivex.disposables.CompositeDisposable

  fun onPodcastLoaded(p: Podcast)
  fun onPodcastUpdated(p: Podcast)
}
