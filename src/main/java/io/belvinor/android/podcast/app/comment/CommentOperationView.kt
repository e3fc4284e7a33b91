/*
 * Refreshable view that also reacts to a reply target, a removed comment and a new comment count.
 */
package io.belvinor.android.podcast.app.comment

import io.belvinor.android.podcast.model.wrapper.model.CommentWrapper

interface CommentOperationView : CommentRefreshView {
    fun onReplyTo(target: CommentWrapper)
    fun onCommentRemoved(target: CommentWrapper)
    fun onCommentCount(count: Int)
}
