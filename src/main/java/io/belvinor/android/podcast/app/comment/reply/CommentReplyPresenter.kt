/*
 * Base presenter that ties a comment list model to the comment page view. A reply runs once the
 * view is done: it inserts the target into the model and posts a CommentHolder event. A removed
 * comment is placed at the index from getInsertIndex, and refresh can clear the page before the
 * model reloads. onDeleteComment handles CommentHolder events by removing the comment, and it
 * closes the page when that comment is the header of a reply list.
 */
package io.belvinor.android.podcast.app.comment.reply

import io.belvinor.android.podcast.app.comment.CommentListView
import io.belvinor.android.podcast.app.comment.CommentOperationView
import io.belvinor.android.podcast.app.comment.CommentPageView
import io.belvinor.android.podcast.app.comment.CommentState
import io.belvinor.android.podcast.app.episode.comment.EpisodeItem
import io.belvinor.android.podcast.app.feature.base.holder.CommentDetailHeader
import io.belvinor.android.podcast.app.feature.base.holder.RepliesCommentListModel
import io.belvinor.android.podcast.app.episode.progress.CommentHolder
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.model.wrapper.model.CommentWrapper
import org.greenrobot.eventbus.Subscribe
import kotlin.math.max

abstract class CommentReplyPresenter(
    private val model: CommentListView,
    private val view: CommentPageView,
) : CommentOperationView {

    private fun getInsertIndex(): Int? {
        val current = view.selectedPage ?: return null

        val items = model.items ?: return null
        // The index starts at the selected page and moves one past an episode item or detail
        // header at that spot.
        var targetIndex = current
        when (items.getOrNull(current)) {
            is EpisodeItem, is CommentDetailHeader -> targetIndex++
        }

        val firstUnpinned = items.indexOfFirst { (it as? CommentWrapper)?.comment?.pinned == false }
        // For example, a header at selected index 0 gives 1, and with the first unpinned comment
        // at 3 the result is 3, so entries land below pinned ones. If no comment is unpinned, -1
        // loses and 1 stands.
        val insertIndex = max(firstUnpinned, targetIndex)
        // Capping at items.size means a selection beyond the list yields the list's end.
        return insertIndex.coerceAtMost(items.size)
    }

    override fun onCommentCount(count: Int) = view.setPageIndex(count)

    override fun onReplyTo(comment: CommentWrapper) {
        view.runOnDone {
            model.insertTarget(comment)
            EventBusHelper.post(CommentHolder(comment))
        }
    }

    override fun onCommentRemoved(comment: CommentWrapper) {
        val targetIndex = getInsertIndex() ?: return
        model.updateTargetAt(targetIndex, comment)
    }

    override fun refresh(showLoading: Boolean, block: (CommentState) -> Unit) {
        if (showLoading) view.clearPage()
        model.refresh(block)
    }

    @Subscribe
    fun onDeleteComment(event: CommentHolder) {
        val wrapper = event.getComment()
        model.removeTarget(wrapper)

        val header = (model as? RepliesCommentListModel)?.header
        if (header?.wrapper == wrapper) view.finish()
    }
}
