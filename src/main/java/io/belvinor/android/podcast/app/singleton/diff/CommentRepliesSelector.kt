/*
 * Returns a comment's replies value so ContentComparator can compare it with ==.
 */
package io.belvinor.android.podcast.app.singleton.diff

import io.belvinor.android.podcast.remote.model.Comment

internal object CommentRepliesSelector : Function1<Comment, Any?> {
    override fun invoke(p1: Comment): Any? = p1.replies
}
