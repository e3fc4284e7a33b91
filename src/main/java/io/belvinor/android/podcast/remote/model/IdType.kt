/*
 * Pairs an id with a type string. The companion factories fill type with one of five private
 * constants, and isEpisode tests for the episode constant. Because the constants are private,
 * outside code sets these types through the factories.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

@Keep
data class IdType(
  var id: String? = null,
  var type: String? = null
) {
  /**
   * Returns false when type is null or any other string, including a string passed straight to the
   * constructor.
   */
  fun isEpisode() = type == TYPE_EPISODE

  companion object {

    private const val TYPE_EPISODE = "EPISODE"
    private const val TYPE_PICK = "PICK"
    private const val TYPE_PODCAST = "PODCAST"
    private const val TYPE_COMMENT = "COMMENT"
    private const val TYPE_USER = "USER"

    fun withEid(eid: String) = IdType(eid, TYPE_EPISODE)

    fun withPickId(pid: String) = IdType(pid, TYPE_PICK)

    fun withPid(pid: String) = IdType(pid, TYPE_PODCAST)

    fun withUserId(uid: String) = IdType(uid, TYPE_USER)

    fun withCommentId(cid: String) = IdType(cid, TYPE_COMMENT)
  }
}
