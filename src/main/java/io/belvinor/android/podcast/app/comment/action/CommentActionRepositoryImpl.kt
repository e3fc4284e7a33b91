/*
 * Carries out actions on comments through the remote comment, like and mute APIs, and keeps one
 * bound comment as shared state. bindComment stores that comment, and setAuthorMuted, blockAuthor
 * and getParentId read it, so they do nothing or return null until bindComment has run.
 * reportComment and setCommentLiked act on the comment passed in and return a Completable that the
 * caller subscribes to. deleteComment, setAuthorMuted and blockAuthor subscribe on their own and
 * report back through a callback or a flag.
 */
package io.belvinor.android.podcast.app.comment.action

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.comment.view.CommentActionRepository
import io.belvinor.android.podcast.app.singleton.event.toPageNumbers
import io.belvinor.android.podcast.model.wrapper.model.CommentWrapper
import io.belvinor.android.podcast.remote.api.CommentApi
import io.belvinor.android.podcast.remote.api.LikeApi
import io.belvinor.android.podcast.remote.api.PodcasterMuteRepo
import io.belvinor.android.podcast.remote.model.IdType

class CommentActionRepositoryImpl : CommentActionRepository {
    /**
     * Null until bindComment runs. Replaced on each later bind.
     */
    private var currentComment: CommentWrapper? = null

    override fun bindComment(comment: CommentWrapper) {
        currentComment = comment
    }

    override fun reportComment(
        comment: CommentWrapper,
        reason: String
    ): io.reactivex.Completable {
        // A null id yields a Completable that fails with IllegalArgumentException rather than
        // throwing, so the error reaches the subscriber.
        return comment.comment.id?.let {
            CommentApi.reportComment(it, reason)
        } ?: io.reactivex.Completable.error(createNullIdException(comment))
    }

    override fun deleteComment(commentId: String, doOnSuccess: () -> Unit) {
        CommentApi.hideComment(commentId)
            .doOnComplete(doOnSuccess)
            .subscribe()
    }

    override fun setAuthorMuted(value: Boolean, doOnUpdateSuccess: (Boolean) -> Unit) {
        val oid = currentComment?.comment?.id
        oid?.let {
            CommentApi.pinComment(it, value)
                .doOnSuccess { doOnUpdateSuccess(it) }
                .subscribe()
        }
    }

    override fun setCommentLiked(
        comment: CommentWrapper,
        liked: Boolean,
        pageNames: Pair<PageName, PageName>
    ): io.reactivex.Completable {
        return comment.comment.id?.let {
            LikeApi.updateLike(IdType.withCommentId(it), liked, pageNames.toPageNumbers())
        } ?: io.reactivex.Completable.error(createNullIdException(comment))
    }

    override fun blockAuthor() {
        val parentId = getParentId()
        val userId = currentComment?.comment?.author?.uid
        val commentId = currentComment?.comment?.id
        // Any of the three ids being null or empty ends the call with no request and no change.
        if (parentId.isNullOrEmpty() || userId.isNullOrEmpty() || commentId.isNullOrEmpty()) {
            return
        }

        PodcasterMuteRepo.mutePodcaster(parentId, userId, commentId)
            .doOnComplete {
                // The muted flag is set only after the mute request completes.
                currentComment?.comment?.isAuthorMuted = true
            }
            .subscribe()
    }

    private fun createNullIdException(comment: CommentWrapper): Exception {
        return IllegalArgumentException("comment id is null text: ${comment.comment.text}")
    }

    fun getParentId(): String? {
        return currentComment?.comment?.pid
    }
}
