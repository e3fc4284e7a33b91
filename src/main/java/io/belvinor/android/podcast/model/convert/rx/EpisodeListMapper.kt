/*
 * Wraps every Episode in a list through toEpisodeWrapper, which gives a list of the same length
 * and order.
 */
package io.belvinor.android.podcast.model.convert.rx

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.model.Episode

internal object EpisodeListMapper : Function1<List<Episode>, List<EpisodeWrapper>> {
  override fun invoke(episodes: List<Episode>): List<EpisodeWrapper> =
    episodes.map { it.toEpisodeWrapper() }
}
