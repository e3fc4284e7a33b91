/*
 * Data class for a tag whose equals and hashCode use only id, so title plays no part in set or map
 * lookups.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

@Keep
data class InterestTag(var id: String? = null, var title: String? = null) {

  // Tags are identified by id alone
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is InterestTag) {
      return false
    }
    // Two tags whose ids are both null also count as equal.
    return id == other.id
  }

  override fun hashCode(): Int {
    // A null id hashes to 0, which stays consistent with equals.
    return id?.hashCode() ?: 0
  }
}
