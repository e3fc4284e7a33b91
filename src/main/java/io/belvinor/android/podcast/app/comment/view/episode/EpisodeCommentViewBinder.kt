/*
 * Sets up the comment screen's input area and surrounding chrome, and returns the input presenter
 * as the CommentDraftView the caller keeps. bind wraps the binding in a CommentInputView, and
 * builds a CommentInputPresenterImpl from the model, the listener and that view. It then styles
 * fonts and backgrounds, connects the input binder and a scroll listener, forwards comment count
 * changes to the input view, and starts the playlist icon animator.
 */
package io.belvinor.android.podcast.app.comment.view.episode

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.CommentsBinding
import io.belvinor.android.podcast.app.comment.CommentActionListener
import io.belvinor.android.podcast.app.comment.CommentDraftView
import io.belvinor.android.podcast.app.comment.CommentEpisodeView
import io.belvinor.android.podcast.app.comment.input.CommentInputPresenterImpl
import io.belvinor.android.podcast.app.comment.input2.CommentInputBinder
import io.belvinor.android.podcast.app.comment.input2.CommentInputView
import io.belvinor.android.podcast.app.episode.comment.EpisodeItem
import io.belvinor.android.podcast.app.playbar.PlaylistIconAnimator
import io.belvinor.android.podcast.utils.font.BarlowTypeface
import io.belvinor.android.podcast.utils.rxbinding.dimenToPx
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.view.background.applyCircleBackground
import io.belvinor.android.podcast.utils.view.background.applyStrokedOval
import io.belvinor.android.podcast.utils.view.loadmore.adapter.getDiffer

class EpisodeCommentViewBinder {

    /**
     * Connects the input binder to the presenter and view. It also recomputes the play button's
     * visibility on every scroll callback, so its state before the first scroll is whatever the
     * layout sets.
     */
    @SuppressLint("CheckResult")
    private fun bindListeningState(binding: CommentsBinding, hostPresenter: CommentDraftView, player: CommentInputView) {
        CommentInputBinder().bind(binding, hostPresenter, player)

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                with(binding) {
                    // 首项为单集信息且未滚出 80 时隐藏播放按钮
                    val isTop = (recyclerView.getDiffer()
                        ?.currentList
                        ?.getOrNull(0) is EpisodeItem) && recyclerView.computeVerticalScrollOffset() < dimenToPx(80)
                    // Example: if the first item is an EpisodeItem and the scroll offset is below
                    // dimenToPx(80), isTop is true and vPlay is hidden. Past that offset, or when
                    // the list is empty or has no differ, getOrNull yields a non-EpisodeItem and
                    // vPlay shows.
                    vPlay.isVisible = !isTop
                }
            }
        })
    }

    private fun styleViews(binding: CommentsBinding) {
        // Both the mark time and the comment count use the Barlow medium face.
        binding.markTimeText.typeface = BarlowTypeface.getBarlowMedium(binding.context)
        binding.commentCount.typeface = BarlowTypeface.getBarlowMedium(binding.context)

        binding.layListeningComment.applyCircleBackground(R.color.c_white)

        binding.listeningBg.applyStrokedOval(R.color.c_very_dark_gray_ar10, 1.0f)
        // The share icon is always hidden on this screen.
        binding.ivShare.isVisible = false
    }

    fun bind(
        model: CommentEpisodeView,
        hostPresenter: CommentActionListener,
        binding: CommentsBinding,
    ): CommentDraftView {
        val inputView = CommentInputView(binding)

        // The caller's listener becomes the presenter's action listener. The same presenter is
        // returned below as the CommentDraftView.
        val presenter = CommentInputPresenterImpl(model, hostPresenter, inputView)

        styleViews(binding)
        bindListeningState(binding, presenter, inputView)
        // Each new count from the model's count view is pushed into the input view's count
        // display.
        model.countView.setCountListener { count ->
            inputView.setCommentCount(count)
        }

        PlaylistIconAnimator(binding.ivPlaylistAnim).observeEpisode()

        return presenter
    }
}
