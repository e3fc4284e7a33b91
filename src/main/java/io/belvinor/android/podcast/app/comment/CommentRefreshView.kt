/*
 * Refresh contract where isForce defaults to true and the listener receives a CommentState.
 */
package io.belvinor.android.podcast.app.comment

interface CommentRefreshView {
    fun refresh(isForce: Boolean = true, listener: (CommentState) -> Unit = {})
}
