/*
 * Wires the header, share button, input area and comment count of the comment detail screen, and
 * returns the presenter that drives them. A CommentInputView built from the binding is shared by
 * the presenter and CommentInputBinder. The model's count listener pushes counts into that same
 * view. The presenter is returned as a CommentActionView, which CommentRepliesPresenter hands on
 * to the list binder.
 */
package io.belvinor.android.podcast.app.comment.view.comment

import app.podcast.cosmos.R
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.comment.CommentActionListener
import io.belvinor.android.podcast.app.comment.CommentActionView
import io.belvinor.android.podcast.app.comment.CommentInputView as CommentDetailModel
import io.belvinor.android.podcast.app.comment.pin.CommentInputPresenter
import io.belvinor.android.podcast.app.comment.input2.CommentInputBinder
import io.belvinor.android.podcast.app.comment.input2.CommentInputView
import io.belvinor.android.podcast.app.binding.CommentsBinding
import io.belvinor.android.podcast.app.playbar.PlaylistIconAnimator
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.font.BarlowTypeface

class CommentDetailBinder {
    fun bind(
        model: CommentDetailModel, hostPresenter: CommentActionListener,
        binding: CommentsBinding
    ): CommentActionView {
        val view = CommentInputView(binding)
        // The presenter must exist before bindShareButton runs, because that method hands it to
        // both the click handler and CommentInputBinder.
        val presenter = CommentInputPresenter(model, hostPresenter, view)
        bindHeader(binding)
        bindShareButton(binding, presenter, view)
        // From here on, each count the model reports updates the view's comment count.
        model.countView.setCountListener(view::setCommentCount)
        PlaylistIconAnimator(binding.ivPlaylistAnim).observeEpisode()
        return presenter
    }

    private fun bindShareButton(
        binding: CommentsBinding, presenter: CommentActionView, inputView: CommentInputView
    ) {
        // Tapping ivShare only forwards to presenter.replyToTarget().
        binding.ivShare.clicks().subscribe { onShareClicked(presenter) }
        CommentInputBinder().bind(binding, presenter, inputView)
    }

    private fun bindHeader(binding: CommentsBinding) {
        binding.title.text = binding.context.getString(R.string.comment_detail_title)
        // Both numeric fields use the Barlow medium typeface.
        binding.markTimeText.typeface = BarlowTypeface.getBarlowMedium(binding.context)
        binding.commentCount.typeface = BarlowTypeface.getBarlowMedium(binding.context)
    }

    private fun onShareClicked(presenter: CommentActionView) {
        presenter.replyToTarget()
    }

}
