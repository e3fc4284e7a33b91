/*
 * Data class pairing a comment id with an optional Long timestamp, both null by default.
 */
package io.belvinor.android.podcast.remote.model

data class TimestampComment(
  var id: String? = null,
  var timestamp: Long? = null,
)
