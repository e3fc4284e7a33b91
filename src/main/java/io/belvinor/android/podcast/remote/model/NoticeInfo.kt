/*
 * Describes a notice with an id, action, creation date, source and target items, and two blocking
 * flags. Equality and hashing use the id alone.
 */
package io.belvinor.android.podcast.remote.model

import io.belvinor.android.podcast.remote.gson.RemoteItem

import java.util.Date

class NoticeInfo(
  var id: String? = null,
  var action: String? = null,
  var createdAt: Date? = null,
  var source: RemoteItem? = null,
  var target: RemoteItem? = null,
  var blockable: Boolean = false,
  var blocked: Boolean = false
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    // Checks the exact class, so subclasses never compare as equal.
    if (other?.javaClass != NoticeInfo::class.java) {
      return false
    }

    other as NoticeInfo

    // Only the id is compared, so two notices with the same id but different other fields are
    // equal, and two null ids match.
    if (id != other.id) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    // Hashes only the id, so it agrees with equals, and a null id gives 0.
    return id?.hashCode() ?: 0
  }
}
