package io.belvinor.android.podcast.app.profile.contract

/**
 * A profile page's menu and links: the owned-podcast title, the pick/subscription/follower/
 * following links (null until the profile they need is loaded), the report dialog and release.
 */
interface ProfileDataSource {

    fun ownedPodcastTitle(): String
    fun pickListUri(): String
    fun subscribeUrl(): String?
    fun followerUrl(): String?
    fun followUrl(): String?

    fun isSelf(): Boolean
    fun isMileageEnabled(): Boolean

    fun showOptionsDialog()
    fun onPickClicked()
    fun release()
}
