package io.belvinor.android.podcast.app.comment

/**
 * Basic text-input controls shared by the action and draft views.
 */
interface CommentInputActions {
    fun setHint(hint: String)
    fun setText(text: String)
    fun setEnabled(enable: Boolean)

    fun showKeyboard()
    fun hideKeyboard()
}
