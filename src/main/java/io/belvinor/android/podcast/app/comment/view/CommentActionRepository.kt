/*
 * Declares the actions on a comment. In the shown implementation, bindComment sets the comment
 * that setAuthorMuted and blockAuthor act on, and the two Completable-returning calls leave
 * subscribing to the caller.
 */
package io.belvinor.android.podcast.app.comment.view

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.model.wrapper.model.CommentWrapper

interface CommentActionRepository {
    fun bindComment(comment: CommentWrapper)
    fun deleteComment(commentId: String, doOnSuccess: () -> Unit)
    fun setAuthorMuted(value: Boolean, doOnUpdateSuccess: (Boolean) -> Unit)
    fun setCommentLiked(
        comment: CommentWrapper,
        liked: Boolean,
        pageNames: Pair<PageName, PageName>
    ): io.reactivex.Completable

    fun reportComment(comment: CommentWrapper, reason: String): io.reactivex.Completable
    fun blockAuthor()
}
