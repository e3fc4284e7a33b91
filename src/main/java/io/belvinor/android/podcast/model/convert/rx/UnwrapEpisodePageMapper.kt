/*
 * Reverses episode wrapping for one page: each EpisodeWrapper is replaced by its raw Episode, and
 * the non-null load-more key is kept as it is.
 */
package io.belvinor.android.podcast.model.convert.rx

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.model.Episode

internal object UnwrapEpisodePageMapper : Function1<Pair<List<EpisodeWrapper>, Any>, Pair<List<Episode>, Any>> {
  override fun invoke(page: Pair<List<EpisodeWrapper>, Any>): Pair<List<Episode>, Any> {
    val (items, loadMoreKey) = page
    return items.map { it.raw } to loadMoreKey
  }
}
