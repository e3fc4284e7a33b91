/*
 * Drives the comment input bar for a pinned-comment page. When the model reports a new comment, it
 * records the root comment, feeds the episode id into eidSubject for CommentEidLoader, restores
 * any cached draft and updates the loading state. Reply targets come from the host presenter and
 * steer the hint through updateReplyHint, which keeps currentComment falling back to rootComment.
 * Drafts are stored in CommentParamCache under a key built from the model text, saved on each edit
 * and reapplied if a send fails. A send needs a root comment first; without one, buildDraft only
 * shows a wait hint.
 */
package io.belvinor.android.podcast.app.comment.pin

import io.belvinor.android.podcast.app.comment.CommentActionListener
import io.belvinor.android.podcast.app.comment.CommentActionView
import io.belvinor.android.podcast.app.comment.CommentEditorView
import io.belvinor.android.podcast.app.comment.CommentInputView
import io.belvinor.android.podcast.app.comment.CommentPoster.CommentPostParam
import io.belvinor.android.podcast.app.episode.progress.CommentParamCache
import io.belvinor.android.podcast.app.comment.reply.CommentInputPresenter as BaseCommentInputPresenter
import io.belvinor.android.podcast.app.comment.reply.CommentEidLoader
import io.belvinor.android.podcast.app.comment.reply.postCommentWithLoading
import io.belvinor.android.podcast.model.canDelete
import io.belvinor.android.podcast.model.canLike
import io.belvinor.android.podcast.model.canPin
import io.belvinor.android.podcast.model.canShare
import io.belvinor.android.podcast.model.commentReason
import io.belvinor.android.podcast.model.isRemoved
import io.belvinor.android.podcast.model.isVisible
import io.belvinor.android.podcast.remote.model.Comment
import io.belvinor.android.podcast.utils.format.ResourceUtils
import io.reactivex.subjects.BehaviorSubject

class CommentInputPresenter(
    private val model: CommentInputView,
    hostPresenter: CommentActionListener,
    private val view: CommentEditorView
) : BaseCommentInputPresenter(view), CommentActionView {

    /**
     * Holds the episode id. The loader waits on its first value or error, so a load that starts
     * before any comment arrives still receives the id.
     */
    private val eidSubject = BehaviorSubject.create<String>()
    private val eidProvider = CommentEidLoader(view) { eidSubject.hide().firstOrError() }

    private val themeColorSubject = BehaviorSubject.create<Int>()

    private var rootComment: Comment? = null
    private var currentComment: Comment? = null

    init {

        // Each value from countChanges is applied as the view's theme color and then re-emitted
        // through countObservable, which is backed by themeColorSubject.
        model.countChanges.doOnSuccess { themeColor ->
            view.setThemeColor(themeColor)
            countObservable.onNext(themeColor)
        }.subscribe()

        // Order matters here: the root comment is stored before the hint is reset and before
        // restoreDraft runs. The hint falls back to rootComment, and a restored draft's reply
        // target then overrides it.
        model.setOnCommentChanged {
            setRootComment(it.comment)
            updateReplyHint(null)

            // Only an owner for which isEpisode() is true yields an id. Any other owner, or no
            // owner, puts the subject into an error state, so pending eid loads fail instead of
            // waiting.
            it.comment.owner?.run {
                if (isEpisode()) id else null
            }?.let {
                eidSubject.onNext(it)
            } ?: eidSubject.onError(IllegalStateException("Can't get eid"))

            restoreDraft()

            // update loading state
            rootComment?.let {
                view.showLoading(it.isVisible, it.describeUnavailable())
            }

            view.setCommentMode(it.comment.canLike)
        }

        hostPresenter.setOnTargetSelected {
            startReply(it.comment)
        }
    }

    /**
     * Chooses the text shown while input is unavailable: the generic error tip for removed
     * comments, otherwise the permission reason.
     */
    private fun Comment.describeUnavailable(): String =
        if (isRemoved) {
            getInputErrorTip()
        } else {
            permissions.commentReason
        }

    /**
     * Returns an empty string when the view has no context.
     */
    private fun getInputErrorTip(): String =
        view.context?.getString(app.podcast.cosmos.R.string.input_comment_error_tip).orEmpty()

    override val countObservable: BehaviorSubject<Int> get() = themeColorSubject

    override fun close() {
        view.finish()
    }

    /**
     * Permissions are checked in a fixed order, so a comment that can be pinned never reaches the
     * delete or share branches. Nothing happens while no root comment is set.
     */
    override fun openInput() {
        rootComment?.run {
            if (canPin) {
                // pin
                view.setInputEnabled(true)
            } else if (canDelete) {
                // delete
                view.clearInput()
            } else if (canShare) {
                // share
                model.episodeWrapper?.let {
                    view.showEpisode(it)
                }
            } else {
                view.setHint(ResourceUtils.getString(app.podcast.cosmos.R.string.input_comment_error_tip))
            }
        }
    }

    override fun replyToTarget() {
        model.target?.comment?.let {
            view.setReplyTo(it)
        }
    }

    /**
     * An empty draft, or one built before the root comment is known, removes the cached entry
     * instead of storing it.
     */
    override fun saveDraft(content: String) {
        buildDraft(content)?.also {
            CommentParamCache.putParam(buildDraftKey(), it)
        } ?: CommentParamCache.removeParam(buildDraftKey())
    }

    /**
     * Gaining focus starts loading the episode id. Losing focus may reset the reply hint and then
     * refreshes the send state.
     */
    override fun onKeyboardVisibilityChanged(hasFocus: Boolean) {
        if (hasFocus) {
            eidProvider.load()
        } else {
            clearIfEmpty()
            refreshSendState()
        }
    }

    override val isVisible: Boolean get() = model.isReplying

    /**
     * Input is disabled while posting, and the field is cleared right away. On error the same
     * param is reapplied, which restores both the text and the reply target.
     */
    override fun send(content: String) {
        buildDraft(content, true)?.let { param ->

            view.setInputEnabled(false)

            model.poster.postCommentWithLoading(buildDraftKey(), param, view)
                .doOnError {
                    applyDraft(param)
                }.subscribe()

            // clear input content
            setInputText(null)
            updateReplyHint(null)
        }
    }

    /**
     * An explicit reply target wins; otherwise replies go to the root comment.
     */
    fun getTargetComment(): Comment? = currentComment ?: rootComment

    override fun currentComment(): Comment? = getTargetComment()

    private fun getInputText(): String? = view.input

    /**
     * reportEmpty is true only when called from send. Autosaving an empty field therefore clears
     * the draft without showing the empty-content hint.
     */
    private fun buildDraft(content: String, reportEmpty: Boolean = false): CommentPostParam? =
        if (content.isEmpty()) {
            if (reportEmpty) {
                view.setHint("评论内容不能为空")
            }
            null
        } else {
            rootComment?.let {
                CommentPostParam(
                    content,
                    getTargetComment()
                )
            } ?: view.let {
                it.setHint("请稍等")
                null
            }
        }

    /**
     * Every draft built under the same model text shares one cache entry, whichever comment it
     * replies to.
     */
    private fun buildDraftKey(): Pair<String, String> =
        "comment" to model.text

    /**
     * Resets the reply target to the root comment only when the view reports no input text at all
     * (null).
     */
    private fun clearIfEmpty() {
        if (getTargetComment() != null && getInputText() == null) {
            updateReplyHint(null)
        }
    }

    private fun startReply(comment: Comment) {
        updateReplyHint(comment)

        // force show input
        view.setInputEnabled(true)
    }

    /**
     * Passing null resets the target to rootComment; if both are null, the hint stays unchanged.
     * Removed comments get the error tip. Other comments get a prompt built from the author's
     * nickname, or an empty name when there is none.
     */
    private fun updateReplyHint(comment: Comment?) {
        currentComment = comment ?: rootComment

        currentComment?.let {
            if (it.isRemoved) {
                updateInputHint(getInputErrorTip())
            } else {
                updateInputHint("回复${it.author?.nickname ?: ""}:")
            }
        }
    }

    private fun restoreDraft() {
        CommentParamCache.getParam(buildDraftKey())?.let {
            applyDraft(it)
        }
    }

    /**
     * The reply target is restored only when the draft carries one; a draft without one keeps the
     * current hint.
     */
    private fun applyDraft(param: CommentPostParam) {
        setInputText(param.content)
        param.replyToComment?.let {
            updateReplyHint(it)
        }
    }

    private fun setInputText(text: String?) {
        view.setText(text)
    }

    private fun setRootComment(comment: Comment?) {
        this.rootComment = comment
        if (comment != null && getTargetComment() == null) {
            updateReplyHint(comment)
        }
    }
}
