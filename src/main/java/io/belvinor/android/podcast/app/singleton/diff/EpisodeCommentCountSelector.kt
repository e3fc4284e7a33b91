/*
 * Returns an episode's commentCount value so ContentComparator can compare it with ==.
 */
package io.belvinor.android.podcast.app.singleton.diff

import io.belvinor.android.podcast.remote.model.Episode

internal object EpisodeCommentCountSelector : Function1<Episode, Any?> {
  override operator fun invoke(p1: Episode): Any? = p1.commentCount
}
