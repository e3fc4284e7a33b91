/*
 * Holds follow, subscription and listening counters, each zero by default, with played time in
 * seconds.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

@Keep
data class UserStats(
    var followingCount: Int = 0,
    var followerCount: Int = 0,
    var subscriptionCount: Int = 0,
    var totalPlayedSeconds: Long = 0
)
