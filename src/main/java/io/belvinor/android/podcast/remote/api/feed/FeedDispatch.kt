package io.belvinor.android.podcast.remote.api.feed

import io.belvinor.android.podcast.remote.feed.ListDispatcher
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.remote.model.Podcast
import io.reactivex.Single

/**
 * Hands the episodes picked from the result to ListDispatcher, then passes the result on.
 */
fun <R> Single<R>.flatMapEpisodes(selector: (R) -> List<Episode>?): Single<R> {
  return flatMap { result ->
    ListDispatcher.dispatchEpisodes(selector(result).orEmpty())
    Single.just(result)
  }
}

/**
 * Hands the podcasts picked from the result to ListDispatcher, then passes the result on.
 */
fun <R> Single<R>.flatMapPodcasts(selector: (R) -> List<Podcast>?): Single<R> {
  return flatMap { result ->
    ListDispatcher.dispatchPodcasts(selector(result).orEmpty())
    Single.just(result)
  }
}
