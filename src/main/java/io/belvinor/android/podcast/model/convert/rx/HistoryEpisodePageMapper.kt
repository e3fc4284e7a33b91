/*
 * Replaces each HistoryEpisode in a page with a wrapper of its inner episode. Entries whose
 * episode is null are left out, so the result can be shorter than the input, and the load-more key
 * passes through unchanged.
 */
package io.belvinor.android.podcast.model.convert.rx

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.model.HistoryEpisode

internal object HistoryEpisodePageMapper :
  Function1<Pair<List<HistoryEpisode>, Any?>, Pair<List<EpisodeWrapper>, Any?>> {

  override fun invoke(page: Pair<List<HistoryEpisode>, Any?>): Pair<List<EpisodeWrapper>, Any?> {
    val (historyEpisodes, loadMoreKey) = page
    return mutableListOf<EpisodeWrapper>().also {
      historyEpisodes.forEach { home ->
        home.episode?.toEpisodeWrapper()?.let { item -> it.add(item) }
      }
    } to loadMoreKey
  }
}
