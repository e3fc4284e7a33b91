/*
 * Wraps a single Episode through toEpisodeWrapper so it can be handed to singleConvert as a plain
 * function.
 */
package io.belvinor.android.podcast.model.convert.rx

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.model.Episode

internal object EpisodeMapper : Function1<Episode, EpisodeWrapper> {
  override fun invoke(episode: Episode): EpisodeWrapper = episode.toEpisodeWrapper()
}
