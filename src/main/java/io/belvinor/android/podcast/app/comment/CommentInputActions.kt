/*
 * Shared input operations: saving a draft, sending text, keyboard visibility, closing and opening.
 */
package io.belvinor.android.podcast.app.comment

interface CommentInputActions {
    fun saveDraft(draft: String)
    fun send(text: String)
    fun onKeyboardVisibilityChanged(isVisible: Boolean)

    fun close()
    fun openInput()
}
