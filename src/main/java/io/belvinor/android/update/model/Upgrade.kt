/*
 * Carries the update metadata and is marked @Keep so shrinking leaves its members in place.
 * Equality and hashing use only availableVersion, downloadUrl and md5.
 */
package io.belvinor.android.update.model

import androidx.annotation.Keep

@Keep
class Upgrade {

  var availableVersion: String? = null

  var forceUpdate: Boolean = false

  var hasUpdate: Boolean = false

  var downloadUrl: String? = null

  var md5: String? = null

  var releaseNotes: String? = null

  /**
   * Two instances that differ only in releaseNotes, forceUpdate or hasUpdate are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as Upgrade

    if (availableVersion != other.availableVersion) return false
    if (downloadUrl != other.downloadUrl) return false
    if (md5 != other.md5) return false

    return true
  }

  /**
   * Combines the three fields with the factor 31; when all three are null the result is 0.
   */
  override fun hashCode(): Int {
    var result = availableVersion?.hashCode() ?: 0
    result = 31 * result + (downloadUrl?.hashCode() ?: 0)
    result = 31 * result + (md5?.hashCode() ?: 0)
    return result
  }
}
