/*
 * Draft input that adds sending and loading flags, text-change and send listeners, and a sort
 * provider; the send listener's second argument is a callback.
 */
package io.belvinor.android.podcast.app.comment

import io.belvinor.android.podcast.remote.api.CommentApi.CommentSort

interface CommentDraftView : CommentInputActions, CommentCountSource {
    fun setSending(isSending: Boolean)
    fun setLoading(isShowed: Boolean)
    fun setOnTextChanged(listener: (String) -> Unit)
    fun setOnSend(listener: (String, () -> Unit) -> Unit)
    fun setOptionProvider(provider: () -> CommentSort)
}
