/*
 * Builds the presenter for a comment-detail header. The binding is wrapped in a
 * CommentDetailLayout, that view goes to CommentDetailPresenterImpl, and clicks on the
 * return-episode text are sent to the new presenter's showOwnerMenu.
 */
package io.belvinor.android.podcast.app.comment.card

import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.CommentDetailHeaderBinding
import io.belvinor.android.podcast.app.comment.CommentActionView
import io.belvinor.android.podcast.app.comment.links.CommentDetailPresenterImpl
import io.belvinor.android.podcast.app.comment.view.CommentPresenter
import io.belvinor.android.podcast.app.comment.view.CommentView
import io.belvinor.android.sdk.ktx.view.visibleIf

class CommentDetailBinder {

    /**
     * commentDetailPresenter is read only for its isVisible flag when the click is bound. It is
     * not passed to the presenter that is created here.
     */
    fun createPresenter(
        binding: CommentDetailHeaderBinding,
        commentDetailPresenter: CommentActionView
    ): CommentPresenter {
        val view: CommentView = CommentDetailLayout(binding)
        val presenter: CommentPresenter = CommentDetailPresenterImpl(view)
        // This has to run after the presenter exists, because each click calls showOwnerMenu on
        // it.
        bindToggleClick(binding, commentDetailPresenter, presenter)
        return presenter
    }

    private fun bindToggleClick(
        binding: CommentDetailHeaderBinding,
        commentDetailPresenter: CommentActionView,
        presenter: CommentPresenter
    ) {
        // Clicks are only bound when the return button ends up visible
        binding.tvReturnEpisode.visibleIf { !commentDetailPresenter.isVisible }
            ?.clicks()
            ?.doOnNext { presenter.showOwnerMenu() }
            ?.subscribe()
    }
}
