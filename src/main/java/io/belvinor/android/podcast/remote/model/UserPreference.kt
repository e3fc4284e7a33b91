/*
 * Holds three boolean user preference flags, each false unless set.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

@Keep
class UserPreference(
    var rejectHotPush: Boolean = false,
    var isRecentPlayedHidden: Boolean = false,
    var isListenMileageHiddenInComment: Boolean = false
)
