package io.belvinor.android.podcast.app.user.profile.contract

import android.net.Uri

/**
 * onSaved treats saved as false when it is called without an argument.
 */
interface ProfileEditView {
    fun setNickname(nickname: String)
    fun setGender(gender: String)
    fun setBirthday(birthday: String)
    fun setBio(bio: String)
    fun showAvatar(source: Any)
    fun setLoading(loading: Boolean)
    fun showSaving()

    fun pickAvatar(onPicked: (Uri) -> Unit)

    fun onSaved(saved: Boolean = false)
}
