/*
 * Connects a comment list to draft, episode and page views. On construction, list count changes go
 * to the episode's count view, and the draft side reads the list's current sort option. Submitting
 * refreshes the list with the chosen sort and content id. When the refresh's checked callback
 * reports true, it confirms through the page view with setDraft as the action; otherwise it
 * restores the prior sort. Changing the sort also records a tracking event.
 */
package io.belvinor.android.podcast.app.comment.input

import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.comment.CommentDraftView
import io.belvinor.android.podcast.app.comment.CommentEpisodeView
import io.belvinor.android.podcast.app.comment.CommentListView
import io.belvinor.android.podcast.app.comment.CommentPageView
import io.belvinor.android.podcast.app.comment.CommentSubmitView
import io.belvinor.android.podcast.app.comment.reply.CommentReplyPresenter
import io.belvinor.android.podcast.app.singleton.event.addContentAddInfo as addContentTypeAndId
import io.belvinor.android.podcast.app.singleton.event.addPageNamesFromGetter
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.model.wrapper.model.CommentWrapper
import io.belvinor.android.podcast.remote.api.CommentApi.CommentSort
import io.belvinor.android.podcast.remote.gson.convertObject
import com.ralrero.podcast.proto.ActionType

/**
 * Presenter for comment list.
 */
class CommentListPresenter(
    private val pagePresenter: CommentDraftView,
    private val episodeView: CommentEpisodeView,
    private val rvModel: CommentListView,
    private val view: CommentPageView
) : CommentReplyPresenter(rvModel, view), CommentSubmitView {

    init {
        rvModel.setOnCountChanged(episodeView.countView::setCount)
        pagePresenter.setOptionProvider { rvModel.currentOption }
    }

    override fun submit(id: String, commentOrder: CommentSort, callback: () -> Unit) {
        // If current is any option but TIMESTAMP and commentOrder is TIMESTAMP, both flags are
        // true: the toast shows on success and the event is tracked. Resubmitting the same order
        // sets neither.
        val changeOrderWithRefresh = rvModel.currentOption != commentOrder
        val shouldToast = changeOrderWithRefresh && commentOrder == CommentSort.TIMESTAMP
        // Captured before refresh so the failure branch can fall back to it.
        val oldOption = rvModel.currentOption

        // 刷新评论列表
        rvModel.refresh {
            requestOption = commentOrder
            content = id
            checked = true
            onCheckedChanged = onCheckedChanged@{ checked ->
                if (checked) {
                    // 所有评论的刷新结束后
                    view.confirm(id) { setDraft(id) }
                    if (shouldToast) {
                        view.showPage(R.string.switched_timestamp_order)
                    }
                } else {
                    // A failed refresh shows the request with the sort option from before submit.
                    rvModel.showRequest(oldOption)
                }
                // Runs on both the success and failure branches.
                callback()
            }
        }

        pagePresenter.setSending(true)
        if (changeOrderWithRefresh) {
            trackEvent {
                addPageNamesFromGetter(view.sheetConfig)
                updateContentInfo { content = commentOrder.getSortKey() }
                addContentTypeAndId("EPISODE", episodeView.eid)
                updateEventInfo {
                    action = ActionType.AUTO
                    event = "list_comment_by_order"
                }
            }
        }
    }

    override fun setDraft(id: String) {
        val store = rvModel.adapterData
        // Only CommentWrapper items are matched, by comment id; if no item matches, nothing
        // changes.
        val item = store.items.firstOrNull { (it as? CommentWrapper)?.comment?.id == id } ?: return
        val wrapper = item as? CommentWrapper ?: return
        val list = wrapper.convertObject(CommentWrapper::class.java)
        // A null conversion result adds nothing.
        list?.apply {
            selected = true
            store.addItem(this)
        } ?: return
    }

    override fun setRequestOption(commentOrder: CommentSort) {
        // Only the sort is set; content and the checked callback are left as refresh's block finds
        // them.
        rvModel.refresh {
            requestOption = commentOrder
        }
    }

}
