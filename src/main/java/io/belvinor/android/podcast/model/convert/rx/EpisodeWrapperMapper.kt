/*
 * Wraps one Episode through toEpisodeWrapper and serves as the per-item converter that
 * wrapEpisodeObservable passes to the observable path.
 */
package io.belvinor.android.podcast.model.convert.rx

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.model.Episode

internal object EpisodeWrapperMapper : Function1<Episode, EpisodeWrapper> {
  override fun invoke(episode: Episode): EpisodeWrapper = episode.toEpisodeWrapper()
}
