/*
 * Displays a comment count and registers a listener that receives counts.
 */
package io.belvinor.android.podcast.app.comment

interface CommentCountView {
    fun setCount(count: Int)
    fun setCountListener(listener: (Int) -> Unit)
}
