package io.belvinor.android.podcast.app.user.profile.contract

import android.net.Uri

/**
 * onSaved treats isPrivate as false when it is called without an argument.
 */
interface ProfileEditView {
    fun showError(text: String)
    fun showToast(text: String)
    fun showAvatar(url: String)
    fun setNickname(nickname: String)
    fun setSubmitEnabled(enabled: Boolean)
    fun hideKeyboard()
    fun showResult(intent: Any)

    fun pickAvatar(onPicked: (Uri) -> Unit)

    fun onSaved(isPrivate: Boolean = false)
}
