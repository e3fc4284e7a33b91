/*
 * Adapts the comments RecyclerView to CommentPageView, treating a page index as an adapter
 * position. Scrolling, reading the first visible row and closing the host activity all go through
 * the binding, and the deletion prompt is a yes/no dialog.
 */
package io.belvinor.android.podcast.app.comment2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.comment.CommentPageView
import io.belvinor.android.podcast.app.binding.CommentsBinding
import io.belvinor.android.podcast.app.track.PageTrackable
import io.belvinor.android.podcast.app.track.ViewPageTrackable
import io.belvinor.android.podcast.model.wrapper.model.CommentWrapper
import io.belvinor.android.podcast.utils.format.showToast
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.view.dialog.yesOrNoDialog
import io.belvinor.android.podcast.utils.view.decoration.getLinearLayoutManager
import io.belvinor.android.podcast.utils.view.loadmore.adapter.getDiffer

class CommentListView(private val binding: CommentsBinding) : CommentPageView {

    private val recyclerView: RecyclerView = binding.recyclerView

    /**
     * Animates the scroll, unlike clearPage, which jumps straight to position 0.
     */
    override fun setPageIndex(pageIndex: Int) {
        recyclerView.smoothScrollToPosition(pageIndex)
    }

    override val sheetConfig: PageTrackable = ViewPageTrackable(recyclerView)

    override fun showPage(pageIndex: Int) = binding.context.showToast(pageIndex)

    override fun clearPage() = recyclerView.scrollToPosition(0)

    /**
     * Null if the layout manager is not a LinearLayoutManager, and -1 when no row is visible.
     */
    override val selectedPage get() = (recyclerView.layoutManager as? LinearLayoutManager)
        ?.findFirstVisibleItemPosition()

    override fun finish() {
        binding.getActivity()?.finish()
    }

    // Scrolls to the comment with the given id and runs the callback once it is found.
    override fun confirm(id: String, callback: () -> Unit) {
        val list = recyclerView.getDiffer()?.currentList ?: return
        // Only CommentWrapper rows can match, so other row types are skipped.
        val index = list.indexOfFirst {
            (it as? CommentWrapper)?.comment?.id == id
        }
        // A missing id, like a missing differ above, returns without calling callback.
        if (index < 0) return
        // Offset 0 pins the row to the top edge, so index 5 becomes the first visible row.
        recyclerView.getLinearLayoutManager()?.scrollToPositionWithOffset(index, 0)
        callback()
    }

    override fun runOnDone(block: () -> Unit) {
        binding.context.yesOrNoDialog(
            messageResId = R.string.comment_delete_tip
        ) {
            // Only the positive button runs block, and declining runs nothing.
            setPositiveListener { block() }
        }
    }
}
