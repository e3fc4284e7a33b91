/*
 * Wraps a page of episodes and keeps its load-more key of type T. Each item goes through a safe
 * cast, so an entry that is not an Episode at runtime is skipped rather than throwing, and the
 * output list may shrink.
 */
package io.belvinor.android.podcast.model.convert.rx

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.model.Episode

internal class EpisodeNullablePageMapper<T : Any> :
  Function1<Pair<List<Episode>, T>, Pair<List<EpisodeWrapper>, T>> {
  override fun invoke(pack: Pair<List<Episode>, T>): Pair<List<EpisodeWrapper>, T> {
    val (items, loadMoreKey) = pack
    return mutableListOf<EpisodeWrapper>().also {
      items.forEach { item ->
        it.add((item as? Episode)?.toEpisodeWrapper() ?: return@forEach)
      }
    } to loadMoreKey
  }
}
