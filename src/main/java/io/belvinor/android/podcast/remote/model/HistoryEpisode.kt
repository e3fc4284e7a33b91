/*
 * Pairs an Episode with a list of User entries; either may be null.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

@Keep
data class HistoryEpisode(
  var episode: Episode? = null,
  var recentAudiences: List<User>? = null
)
