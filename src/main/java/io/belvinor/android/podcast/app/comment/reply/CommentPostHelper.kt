/*
 * Wraps a comment post so that the send button stays off while the request runs. Cached params for
 * the target are removed only when the post completes, and sending is re-enabled after success,
 * error or disposal.
 */
package io.belvinor.android.podcast.app.comment.reply

import io.reactivex.Completable
import io.belvinor.android.podcast.app.comment.CommentEditorView
import io.belvinor.android.podcast.app.comment.CommentPoster
import io.belvinor.android.podcast.app.episode.progress.CommentParamCache

fun CommentPoster.postCommentWithLoading(
    targetTypeId: Pair<String, String>,
    param: CommentPoster.CommentPostParam,
    view: CommentEditorView,
): Completable {
    // Sending is turned off as soon as this is called, before anything subscribes.
    view.setSendEnabled(false)
    return post(param, view.pageNames)
        .doOnComplete { targetTypeId.trackTarget() }
        .doFinally { view.enableSending() }
}

private fun Pair<String, String>.trackTarget() =
    CommentParamCache.removeParam(this)

private fun CommentEditorView.enableSending() = setSendEnabled(true)
