/*
 * Wraps a list of square episodes through createSquareEpisodeWrapper, which keeps each entry's
 * recommendation and label. Entries with no inner episode get null from that helper and are
 * dropped.
 */
package io.belvinor.android.podcast.model.convert.rx

import io.belvinor.android.podcast.model.wrapper.model.EpisodeExtraWrapper
import io.belvinor.android.podcast.remote.model.SquareEpisode

internal object SquareEpisodeListMapper : Function1<List<SquareEpisode>, List<EpisodeExtraWrapper>> {
  override fun invoke(squareEpis: List<SquareEpisode>): List<EpisodeExtraWrapper> {
    return mutableListOf<EpisodeExtraWrapper>().also {
      squareEpis.forEach { episode ->
        createSquareEpisodeWrapper(episode)?.let { item -> it.add(item) }
      }
    }
  }
}
