/*
 * Extends the operation view with setting a sort option and a draft, and with submitting content
 * under an option with a completion callback.
 */
package io.belvinor.android.podcast.app.comment

import io.belvinor.android.podcast.remote.api.CommentApi.CommentSort

interface CommentSubmitView : CommentOperationView {
    fun setRequestOption(option: CommentSort)
    fun setDraft(draft: String)
    fun submit(content: String, option: CommentSort, onDone: () -> Unit)
}
