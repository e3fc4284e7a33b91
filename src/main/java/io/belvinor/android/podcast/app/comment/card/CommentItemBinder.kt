/*
 * Builds the presenter for one comment card and wires the card's click targets to it. Callers set
 * the two flags first, because createPresenter reads them only once, when it builds the
 * CommentCardView and CommentItemPresenter pair. bindListeners then subscribes each clickable
 * child to the presenter. Secondary targets such as the like count, the like area and the screen
 * name do not act themselves but replay a click on the like button or the avatar, so each action
 * has a single handler.
 */
package io.belvinor.android.podcast.app.comment.card

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.CommentViewHolderBinding
import io.belvinor.android.podcast.app.comment.CommentActionListener
import io.belvinor.android.podcast.app.comment.CommentCountSource
import io.belvinor.android.podcast.app.comment.pin.CommentPinner
import io.belvinor.android.podcast.app.comment.links.CommentItemPresenter
import io.belvinor.android.podcast.app.comment.view.CommentPanelView
import io.belvinor.android.podcast.utils.view.performHaptic

class CommentItemBinder {

    /**
     * Read only inside createPresenter, so a later change affects only presenters created
     * afterwards.
     */
    private var textExpanded = false
    private var replyEnabled = false

    @SuppressLint("CheckResult")
    private fun bindListeners(binding: CommentViewHolderBinding, presenter: CommentPanelView) {
        binding.root.clicks()
            .subscribe { onRootClicked(presenter, it) }
        binding.layReplied.clicks()
            .subscribe { onReplyClicked(presenter, it) }
        binding.ltLike.clicks()
            .subscribe { onLikeClicked(presenter, binding, it) }
        binding.tvLikeCount.clicks()
            .subscribe { onLikeCountClicked(binding, it) }
        binding.likeArea.clicks()
            .subscribe { onLikeAreaClicked(binding, it) }
        binding.ivAvatar.clicks()
            .subscribe { onAvatarClicked(presenter, it) }
        binding.stvScreenName.clicks()
            .subscribe { onScreenNameClicked(binding, it) }
        binding.tvToggleCollapse.clicks()
            .doOnNext { onToggleCollapsed(binding, presenter, it) }
            .subscribe()
    }

    private fun onRootClicked(presenter: CommentPanelView, unit: Unit) = presenter.showActions()

    private fun onReplyClicked(presenter: CommentPanelView, unit: Unit) = presenter.openCommentPage()

    private fun onLikeClicked(
        presenter: CommentPanelView,
        binding: CommentViewHolderBinding,
        unit: Unit
    ) {
        // Haptic feedback is given only when the tap turns the like on.
        if (presenter.toggleLike()) {
            binding.ltLike.performHaptic()
        }
    }

    private fun onLikeCountClicked(binding: CommentViewHolderBinding, unit: Unit) {
        // Replays a click on the like button, so the toggle and haptic logic in onLikeClicked runs
        // just as it does for a direct tap.
        binding.ltLike.performClick()
    }

    private fun onLikeAreaClicked(binding: CommentViewHolderBinding, unit: Unit) {
        binding.ltLike.performClick()
    }

    private fun onAvatarClicked(presenter: CommentPanelView, unit: Unit) = presenter.openAuthorPage()

    private fun onScreenNameClicked(binding: CommentViewHolderBinding, unit: Unit) {
        // Routes to the avatar's click stream, so the screen name opens the same author page.
        binding.ivAvatar.performClick()
    }

    private fun onToggleCollapsed(
        binding: CommentViewHolderBinding,
        presenter: CommentPanelView,
        unit: Unit
    ) {
        (binding.root.parent as? RecyclerView)
            ?.getChildViewHolder(binding.root)
            ?.let { presenter.toggleCollapse(it.adapterPosition, binding.root.top < 0) }
    }

    fun createPresenter(
        hostPresenter: CommentActionListener,
        binding: CommentViewHolderBinding,
        themePresenter: CommentCountSource,
        pinner: CommentPinner?
    ): CommentPanelView {
        // textExpanded reaches the card view as its expandable argument, and replyEnabled reaches
        // the presenter as pinnable.
        val viewImpl = CommentCardView(
            binding = binding,
            expandable = textExpanded
        )
        val presenter = CommentItemPresenter(
            hostPresenter = hostPresenter,
            pinnable = replyEnabled,
            themePresenter = themePresenter,
            pinner = pinner,
            view = viewImpl
        )

        bindListeners(binding, presenter)

        return presenter
    }

    fun setTextExpanded(expanded: Boolean) {
        textExpanded = expanded
    }

    fun setReplyEnabled(enabled: Boolean) {
        replyEnabled = enabled
    }
}
