/*
 * Wraps an optional Episode with a label and recommendation text, all null by default.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

@Keep
class SquareEpisode(
  var episode: Episode? = null,
  var label: String? = null,
  var recommendation: String? = null
)
