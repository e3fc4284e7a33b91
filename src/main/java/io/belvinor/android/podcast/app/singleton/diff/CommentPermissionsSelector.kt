/*
 * Returns a comment's permissions value so ContentComparator can compare it with ==.
 */
package io.belvinor.android.podcast.app.singleton.diff

import io.belvinor.android.podcast.remote.model.Comment

internal object CommentPermissionsSelector : Function1<Comment, Any?> {
    override fun invoke(p1: Comment): Any? = p1.permissions
}
