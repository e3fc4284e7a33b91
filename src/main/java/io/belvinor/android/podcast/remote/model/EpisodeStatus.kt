/*
 * Wraps a single status string; STATUS_REMOVED names one value it can hold.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

@Keep
data class EpisodeStatus(
  var status: String? = null
) {
  companion object {
    const val STATUS_REMOVED = "REMOVED"
  }
}
