package io.belvinor.android.podcast.app.comment.view

import io.belvinor.android.podcast.model.wrapper.model.CommentWrapper

/**
 * Action panel for one bound comment, shown and hidden explicitly by its caller.
 */
interface CommentPanelView {
    fun bindComment(comment: CommentWrapper)
    fun showPanel()
    fun hidePanel()
    fun setItemSelected(position: Int, selected: Boolean)
    fun isPanelShowing(): Boolean

    fun refreshPanel()
}
