/*
 * Wraps an episode with an optional label. Equality and hash use only the wrapped episode, so the
 * label never affects comparison.
 */
package io.belvinor.android.podcast.model.wrapper.model

import io.belvinor.android.podcast.remote.model.Episode

class RelatedEpisodeWrapper(val raw: Episode) {

  var label: String? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as RelatedEpisodeWrapper

    if (raw != other.raw) return false

    return true
  }

  override fun hashCode(): Int {
    return raw.hashCode()
  }
}
