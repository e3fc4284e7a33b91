/*
 * Combines input actions and a count source with visibility and replying.
 */
package io.belvinor.android.podcast.app.comment

interface CommentActionView : CommentInputActions, CommentCountSource {
    val isVisible: Boolean

    fun replyToTarget()
}
