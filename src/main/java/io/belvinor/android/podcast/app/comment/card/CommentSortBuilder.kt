/*
 * Collects which comment sort orders to offer, then creates the order presenter for a view and
 * attaches a dialog listing those orders to the view's sort toggle. Both add methods append and
 * return the builder so calls can be chained. The options and sortChangedListener must be set
 * before createPresenter, because the presenter and dialog read them at that point.
 */
package io.belvinor.android.podcast.app.comment.card

import android.annotation.SuppressLint
import android.view.View
import app.podcast.cosmos.R
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.comment.CommentRefreshView
import io.belvinor.android.podcast.app.comment.links.CommentOrderPresenter
import io.belvinor.android.podcast.app.comment.view.CommentOrderView
import io.belvinor.android.podcast.app.comment.view.CommentSortView
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.remote.api.CommentApi.CommentSort
import io.belvinor.android.podcast.utils.view.dialog.multiChoicesDialog
import io.belvinor.android.podcast.utils.view.dialog.showSafely

class CommentSortBuilder {

    private val sortOptions: MutableList<CommentSort> = mutableListOf()
    /**
     * This value is passed to CommentOrderPresenter when it is created. Reassigning it afterwards
     * does not affect presenters already built.
     */
    var sortChangedListener: EventEditor.() -> Unit = {}

    fun addHotAndTimeOptions(): CommentSortBuilder {
        // Options are appended, never replaced. Calling both add methods lists TIME twice.
        sortOptions.addAll(listOf(CommentSort.HOT, CommentSort.TIME, CommentSort.TIMESTAMP))
        return this
    }

    fun addSmartAndTimeOptions(): CommentSortBuilder {
        sortOptions.addAll(listOf(CommentSort.SMART, CommentSort.TIME))
        return this
    }

    fun createPresenter(view: View, refresher: CommentRefreshView): CommentOrderView {
        val commentSortToggleView: CommentSortView = CommentSortToggleView(view)
        val commentOrderPresenter: CommentOrderView =
            CommentOrderPresenter(commentSortToggleView, refresher, sortChangedListener)

        // The dialog is built once here from the current options. Options added later do not
        // appear in it.
        showSortDialog(view, commentOrderPresenter)
        return commentOrderPresenter
    }

    @SuppressLint("CheckResult")
    private fun showSortDialog(view: View, orderView: CommentOrderView) {
        val context = view.context
        val sortToggleDialog = context.multiChoicesDialog {
            setTitleRes(R.string.comment_sort_title)
            sortOptions.forEach {
                // Each option becomes a dialog entry that calls selectOrder with its own sort.
                selection {
                    setTitleResId(it.toLabelRes())
                    setOnClickAction { orderView.selectOrder(it) }
                }
            }
        }

        // The subscription is not kept, which is why CheckResult is suppressed. Every click shows
        // the same dialog instance.
        view.findViewById<View>(R.id.tvSortToggle)
            .clicks()
            .subscribe { sortToggleDialog.showSafely() }
    }

    /**
     * The when is an expression with no else, so adding a CommentSort value needs a new branch
     * here.
     */
    private fun CommentSort.toLabelRes() = when (this) {
        CommentSort.HOT -> R.string.comment_sort_detail_hot
        CommentSort.SMART -> R.string.comment_sort_detail_smart
        CommentSort.TIME -> R.string.comment_sort_detail_time
        CommentSort.TIMESTAMP -> R.string.comment_sort_detail_timestamp
    }
}
