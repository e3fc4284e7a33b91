/*
 * Returns an episode's likeCount value so ContentComparator can compare it with ==.
 */
package io.belvinor.android.podcast.app.singleton.diff

import io.belvinor.android.podcast.remote.model.Episode

internal object EpisodeLikeCountSelector : Function1<Episode, Any?> {
  override operator fun invoke(p1: Episode): Any? = p1.likeCount
}
