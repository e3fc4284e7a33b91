package io.belvinor.android.podcast.remote.feed

import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.remote.model.Podcast
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands every episode and podcast list the API brings in to the listeners (the feed caches).
 */
object ListDispatcher {

  private val episodeListeners = CopyOnWriteArrayList<(List<Episode>) -> Unit>()
  private val podcastListeners = CopyOnWriteArrayList<(List<Podcast>) -> Unit>()

  fun addEpisodeListener(listener: (List<Episode>) -> Unit) {
    episodeListeners.add(listener)
  }

  fun addPodcastListener(listener: (List<Podcast>) -> Unit) {
    podcastListeners.add(listener)
  }

  fun dispatchEpisodes(episodes: List<Episode>) {
    if (episodes.isEmpty()) return
    episodeListeners.forEach { it(episodes) }
  }

  fun dispatchPodcasts(podcasts: List<Podcast>) {
    if (podcasts.isEmpty()) return
    podcastListeners.forEach { it(podcasts) }
  }
}
