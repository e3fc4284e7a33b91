/*
 * Pairs a user with a sign-up flag and a newbie guide group, one value of which is named below.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

@Keep
data class UserData(
    var user: User? = null,
    var isSignUp: Boolean = false,
    var newbieGuideFeatureGroup: String? = null
) {
    companion object {
        const val NEWBIE_GUIDE_GROUP_USER_INTEREST = "USER_INTEREST"
    }
}
