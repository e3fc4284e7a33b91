/*
 * Exposes a podcast id plus places to register callbacks for podcast load, podcast change and the
 * list of podcaster users.
 */
package io.belvinor.android.podcast.app.podcast.detail.contract

import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.remote.model.User

interface PodcastListenerSource {
  val pid: String
  fun addPodcastLoadListener(listener: (Podcast) -> Unit)
  fun addPodcasterListener(listener: (List<User>) -> Unit)
  fun addOnPodcastChanged(listener: (Podcast) -> Unit)

  // Does nothing unless an implementation overrides it.
  fun bindPodcastListener(listener: (Podcast) -> Unit) {
  }
}
