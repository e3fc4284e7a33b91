package io.belvinor.android.podcast.app.main.home.state

import io.belvinor.android.podcast.remote.model.UserData

/**
 * Remembers, from the last login, whether home should open the interest guide once.
 */
object LaunchState {

    private var showGuide = false

    fun updateFromConfig(isSignUp: Boolean, newbieGuideFeatureGroup: String?) {
        showGuide = isSignUp && newbieGuideFeatureGroup == UserData.NEWBIE_GUIDE_GROUP_USER_INTEREST
    }

    /**
     * True once after a sign-up that should see the guide.
     */
    fun takeShowGuide(): Boolean = showGuide.also { showGuide = false }
}
