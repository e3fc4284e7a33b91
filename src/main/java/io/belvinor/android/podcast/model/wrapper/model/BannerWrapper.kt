/*
 * Wraps a Banner with a mutable collapsed flag; equals and hashCode use only the raw banner, so
 * wrappers differing in collapsed compare equal.
 */
package io.belvinor.android.podcast.model.wrapper.model

import io.belvinor.android.podcast.remote.model.Banner

class BannerWrapper(
    val raw: Banner,
) {
  var collapsed: Boolean = false

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as BannerWrapper

    if (raw != other.raw) return false

    return true
  }

  override fun hashCode(): Int {
    return raw.hashCode()
  }
}
