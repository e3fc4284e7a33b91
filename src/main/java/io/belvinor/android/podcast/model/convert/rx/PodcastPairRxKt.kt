/*
 * Wraps each podcast of a paged pair in a PodcastWrapper and carries the load-more key, of any
 * type K, through unchanged.
 */
package io.belvinor.android.podcast.model.convert.rx

import io.belvinor.android.podcast.model.wrapper.model.PodcastWrapper
import io.belvinor.android.podcast.remote.model.Podcast
import io.reactivex.Single

fun <K> Single<Pair<List<Podcast>, K>>.mapPodcastPairs(): Single<Pair<List<PodcastWrapper>, K>> =
    map { (pods, loadMoreKey) -> pods.map { PodcastWrapper(it) } to loadMoreKey }
