/*
 * Immutable result holding a list of episodes, two boolean flags and an untyped, nullable
 * loadMoreKey that callers must cast themselves.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

@Keep
data class InboxResult(
  val episodes: List<Episode>,
  val hasSubscribe: Boolean,
  val isUserInterestNewbieGroup: Boolean,
  val loadMoreKey: Any?
)
