/*
 * Pairs an episode wrapper with an optional recommendation and start position. Unlike the other
 * wrappers, equality and hash cover all three fields, and a null startPosition hashes the same as
 * 0.
 */
package io.belvinor.android.podcast.model.wrapper.model

import androidx.annotation.Keep

@Keep
class StationEpisodeWrapper(
  var epiWrapper: EpisodeWrapper,
  var recommendation: String? = null,
  var startPosition: Int? = null,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as StationEpisodeWrapper

    if (epiWrapper != other.epiWrapper) return false
    if (recommendation != other.recommendation) return false
    if (startPosition != other.startPosition) return false

    return true
  }

  override fun hashCode(): Int {
    var result = epiWrapper.hashCode()
    // Combines the field hashes with a multiplier of 31.
    result = 31 * result + (recommendation?.hashCode() ?: 0)
    result = 31 * result + (startPosition ?: 0)
    return result
  }
}
