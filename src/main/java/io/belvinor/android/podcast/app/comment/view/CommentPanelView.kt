package io.belvinor.android.podcast.app.comment.view

import io.belvinor.android.podcast.model.wrapper.model.CommentWrapper

/**
 * The actions of one bound comment, as its row's clicks call them.
 */
interface CommentPanelView {
    fun bindComment(comment: CommentWrapper)
    fun openCommentPage()
    fun showActions()
    fun toggleCollapse(position: Int, scrolledAbove: Boolean)
    fun toggleLike(): Boolean

    fun openAuthorPage()
}
