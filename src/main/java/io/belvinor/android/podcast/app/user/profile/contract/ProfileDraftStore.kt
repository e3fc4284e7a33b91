/*
 * Mutable profile fields plus actions to save the profile and pick an avatar.
 */
package io.belvinor.android.podcast.app.user.profile.contract

import java.util.Date

interface ProfileDraftStore {
    var birthday: Date?
    var gender: String?

    var nickname: String?
    var bio: String?

    fun saveProfile()
    fun pickAvatar()
}
