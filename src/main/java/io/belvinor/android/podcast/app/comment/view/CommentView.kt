/*
 * Declares the comment row view that CommentDetailPresenterImpl drives.
 */
package io.belvinor.android.podcast.app.comment.view

interface CommentView {
    fun setPosition(position: Int)
    fun setHighlighted(highlighted: Boolean)
    fun openOwnerPage(url: String)
}
