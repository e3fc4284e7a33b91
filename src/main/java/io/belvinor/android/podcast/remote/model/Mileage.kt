/*
 * Pairs a podcast with a count of played seconds, and two instances are equal when both fields
 * match.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

@Keep
class Mileage(
  var podcast: Podcast? = null,
  var playedSeconds: Long = 0
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    // Checks the exact class, so an instance of a subclass is never equal to a Mileage.
    if (other?.javaClass != Mileage::class.java) {
      return false
    }

    other as Mileage
    return podcast == other.podcast && playedSeconds == other.playedSeconds
  }

  override fun hashCode(): Int {
    // Example: a podcast hash of 2 and 10 seconds give 2*31+10 = 72, and a null podcast adds 0.
    return (podcast?.hashCode() ?: 0) * 31 + playedSeconds.hashCode()
  }
}
