/*
 * Describes how much of an episode a trial may play: type holds one of the Type strings, and from
 * and to bound the allowed range.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

@Keep
class EpisodeTrial(
  var type: String? = null,
  var segment: String? = null, // 白名单区间
  var from: Int? = null, // 白名单区间开始点（含）
  var to: Int? = null, // 白名单区间结束点（不含）
  var fullDuration: Int? = null // 如果 type = ALL_ALLOWED，完整音频的总时长
) {

  /**
   * These are plain string constants rather than an enum, so type may still hold any other string.
   */
  object Type {
    const val NOT_ALLOWED = "NOT_ALLOWED"
    const val PARTIAL_ALLOWED = "PARTIAL_ALLOWED"
    const val ALL_ALLOWED = "ALL_ALLOWED"
  }
}
