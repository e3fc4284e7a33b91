/*
 * Presents a comment list's sort header. showOrderTitle maps a sort order to a string resource for
 * the view. selectOrder reloads the list through the refresher with the new order and then logs a
 * click event. Its only state is the last selected order.
 */
package io.belvinor.android.podcast.app.comment.links

import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.comment.view.CommentOrderView
import io.belvinor.android.podcast.app.comment.view.CommentSortView
import io.belvinor.android.podcast.app.comment.CommentRefreshView
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addPageNamesFromGetter
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.remote.api.CommentApi

class CommentOrderPresenter(
    private val view: CommentSortView,
    private val refresher: CommentRefreshView,
    private val pageTrackBlock: (EventEditor) -> Unit
) : CommentOrderView {

    private var currentOrder: CommentApi.CommentSort? = null

    override fun setPosition(position: Int) {
        view.setPosition(position)
    }

    override fun showOrderTitle(commentOrder: CommentApi.CommentSort) {
        val title = when (commentOrder) {
            CommentApi.CommentSort.TIMESTAMP -> R.string.comment_sort_timestamp
            CommentApi.CommentSort.HOT -> R.string.comment_sort_hot
            CommentApi.CommentSort.SMART -> R.string.comment_sort_smart
            CommentApi.CommentSort.TIME -> R.string.comment_sort_time
            else -> null
        }
        title?.let(view::showSortTitle)
    }

    override fun selectOrder(commentOrder: CommentApi.CommentSort) {
        // Re-selecting the current order neither refreshes nor tracks. The first call always
        // proceeds because currentOrder starts as null.
        if (currentOrder == commentOrder) return
        currentOrder = commentOrder
        // Sets the chosen order on the options object that the refresher passes to this block.
        refresher.refresh {
            it.requestOption = commentOrder
        }

        trackEvent {
            addPageNamesFromGetter(view.getListState())
            updateContentInfo {
                content = commentOrder.getSortKey()
            }
            // Lets the caller add its own page fields to the same event, before the click name is
            // added.
            pageTrackBlock.invoke(this)
            addClickEvent("list_comment_by_order")
        }
    }
}
