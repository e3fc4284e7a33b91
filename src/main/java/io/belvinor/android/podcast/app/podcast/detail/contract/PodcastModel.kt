/*
 * Adds the current podcast (null when absent), a report action and a sync completable to the
 * listener source.
 */
package io.belvinor.android.podcast.app.podcast.detail.contract

import io.belvinor.android.podcast.remote.model.Podcast
import io.reactivex.Completable

interface PodcastModel : PodcastListenerSource {
  val podcast: Podcast?
  fun reportPodcast(reason: String)
  fun syncPodcast(): Completable
}
