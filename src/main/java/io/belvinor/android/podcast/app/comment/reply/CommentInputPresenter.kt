/*
 * Base presenter that picks the editor hint from the draft text, the comment being replied to and
 * the stored input hint. Subclasses supply currentComment. Until updateInputHint runs, an empty
 * draft gets an empty hint.
 */
package io.belvinor.android.podcast.app.comment.reply

import io.belvinor.android.podcast.app.comment.CommentEditorView
import io.belvinor.android.podcast.app.comment.CommentInputActions
import io.belvinor.android.podcast.remote.model.Comment
import io.belvinor.android.podcast.utils.format.ResourceUtils

abstract class CommentInputPresenter(
    private val view: CommentEditorView,
) : CommentInputActions {

    abstract fun currentComment(): Comment?

    protected fun refreshSendState() {
        val text = view.getDraftText()
        // With nickname x and draft hi, this gives 回复x：hi. A draft with no reply target is used as
        // it is, and an empty draft falls back to inputHint.
        val hintText = when {
            text.isNullOrEmpty() -> null
            else -> currentComment()?.author?.nickname?.let {
                "回复$it：$text"
            } ?: text
        } ?: inputHint
        view.setHintText(text.isNullOrEmpty(), hintText ?: "")
    }

    private var inputHint: String? = null
    protected fun updateInputHint(hint: String? = null, resId: Int? = null) {
        // resId is read only when hint is null, and in that case it must not be null.
        val text = hint ?: ResourceUtils.getString(resId!!)
        inputHint = text
        view.updateInputHint(text)
    }
}
