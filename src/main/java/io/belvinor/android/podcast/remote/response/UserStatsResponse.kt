/*
 * Binds SingleResponse to one UserStats, kept through code shrinking by @Keep.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep

import io.belvinor.android.podcast.remote.model.UserStats

@Keep
class UserStatsResponse : SingleResponse<UserStats>()
