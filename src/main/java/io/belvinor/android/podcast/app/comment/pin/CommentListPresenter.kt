/*
 * Reuses the reply list presenter for the pinned-comment page. On construction it forwards every
 * count change from the list model to the input model's count view.
 */
package io.belvinor.android.podcast.app.comment.pin

import io.belvinor.android.podcast.app.comment.CommentInputView
import io.belvinor.android.podcast.app.comment.CommentListView
import io.belvinor.android.podcast.app.comment.reply.CommentReplyPresenter
import io.belvinor.android.podcast.app.comment.CommentPageView

class CommentListPresenter(
    model: CommentInputView,
    rvModel: CommentListView,
    view: CommentPageView,
) : CommentReplyPresenter(rvModel, view) {

    init {
        rvModel.setOnCountChanged(model.countView::setCount)
    }
}
