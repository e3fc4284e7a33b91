/*
 * Wraps a Mileage with a progress fraction between 0 and 1 and a marked flag. Equality and hashing
 * use only the wrapped Mileage, so progress and marked are ignored.
 */
package io.belvinor.android.podcast.model

import io.belvinor.android.podcast.remote.model.Mileage

class MileageWrapper(val raw: Mileage) {
  var progress: Float = 0f
    private set
  var marked = false

  /**
   * For example, 30 played seconds against a maximum of 120 give 0.25, and values above the
   * maximum clamp to 1.
   */
  fun updateProgress(maxPlayedSecond: Long) = apply {
    progress =
      (raw.playedSeconds.toDouble() / maxPlayedSecond).toFloat().coerceIn(0f, 1f)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    other as MileageWrapper
    if (raw != other.raw) return false
    return true
  }

  override fun hashCode(): Int {
    return raw.hashCode()
  }
}
