/*
 * Groups an optional episode wrapper with a comment, recent audience users and a recommendation.
 * Equality and hash use only episodeWrapper, which compares by its raw episode, so two pickers
 * that both lack one are equal.
 */
package io.belvinor.android.podcast.model.wrapper.model

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.Comment
import io.belvinor.android.podcast.remote.model.User

@Keep
class EpisodeWrapperPicker(
  var comment: Comment? = null,
  var episodeWrapper: EpisodeWrapper? = null,
  var recentAudiences: List<User> = ArrayList(),
  var recommendation: String? = null,
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EpisodeWrapperPicker) return false

    if (episodeWrapper != other.episodeWrapper) return false

    return true
  }

  override fun hashCode(): Int {
    return episodeWrapper?.hashCode() ?: 0
  }
}
