/*
 * Declares the sort header contract that CommentOrderPresenter implements: position, title display
 * and order selection.
 */
package io.belvinor.android.podcast.app.comment.view

import io.belvinor.android.podcast.remote.api.CommentApi

interface CommentOrderView {
    fun setPosition(position: Int)
    fun showOrderTitle(commentOrder: CommentApi.CommentSort)
    fun selectOrder(commentOrder: CommentApi.CommentSort)
}
