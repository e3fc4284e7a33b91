/*
 * Declares the comment row presenter contract that CommentDetailPresenterImpl implements.
 */
package io.belvinor.android.podcast.app.comment.view

import io.belvinor.android.podcast.model.wrapper.model.CommentWrapper

interface CommentPresenter {
    fun setPosition(position: Int)
    fun bindComment(comment: CommentWrapper)
    fun showOwnerMenu()
}
