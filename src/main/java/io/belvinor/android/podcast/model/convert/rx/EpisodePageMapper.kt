/*
 * Wraps every Episode in a page and pairs the new list with the load-more key, which is left
 * untouched and may be null. The list keeps its length and order.
 */
package io.belvinor.android.podcast.model.convert.rx

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.model.Episode

internal object EpisodePageMapper :
  Function1<Pair<List<Episode>, Any?>, Pair<List<EpisodeWrapper>, Any?>> {
  override fun invoke(pack: Pair<List<Episode>, Any?>): Pair<List<EpisodeWrapper>, Any?> {
    val (items, loadMoreKey) = pack
    return items.map { it.toEpisodeWrapper() } to loadMoreKey
  }
}
