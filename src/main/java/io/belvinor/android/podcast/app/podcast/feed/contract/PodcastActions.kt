package io.belvinor.android.podcast.app.podcast.feed.contract

import io.belvinor.android.podcast.remote.model.Podcast

/**
 * Groups the page binding with podcast load and update callbacks.
 */
interface PodcastActions {
  val binding: androidx.viewbinding.ViewBinding

  /** The page's binding, from which the menu reaches its context and activity. */
  fun getContext(): androidx.viewbinding.ViewBinding = binding

  fun onPodcastLoaded(p: Podcast)
  fun onPodcastUpdated(p: Podcast)
}
