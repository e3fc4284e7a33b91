/*
 * Wraps a Podcast with a mutable keyword; equality and hash go by the raw podcast only, so keyword
 * never affects comparison.
 */
package io.belvinor.android.podcast.model.wrapper.model

import io.belvinor.android.podcast.remote.model.Podcast

class AutoCompletePodcastWrapper(val raw: Podcast) {
  var keyword: String? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as AutoCompletePodcastWrapper

    if (raw != other.raw) return false

    return true
  }

  override fun hashCode(): Int = raw.hashCode()
}
