/*
 * Adapts a recycler list to RefreshStateView. Refreshing adds top padding to the list, visibility
 * shows or hides the list, a count goes to a toast, and reset scrolls back to the first row.
 * Detaching the root view pushes one Unit into clickSubject, a ReplaySubject, so subscribers that
 * arrive later still get it.
 */
package io.belvinor.android.podcast.app.cover.list

import android.annotation.SuppressLint
import app.podcast.cosmos.R
import com.jakewharton.rxbinding3.view.detaches
import io.reactivex.subjects.ReplaySubject
import io.belvinor.android.podcast.app.binding.MarkReadRecyclerBinding
import io.belvinor.android.podcast.app.search.view.RefreshStateView
import io.belvinor.android.podcast.utils.format.showToast
import io.belvinor.android.sdk.ktx.dimen.dimenToPx

@SuppressLint("CheckResult")
class RecyclerResultView constructor(binding: MarkReadRecyclerBinding) : RefreshStateView {

    private val recyclerView = binding.recyclerView

    init {
        // This lambda runs only when the root detaches, after construction, so clickSubject below
        // is assigned by then.
        binding.root.detaches().subscribe {
            clickSubject.onNext(Unit)
        }
    }

    val clickSubject = ReplaySubject.create<Unit>()

    override fun setRefreshing(refreshing: Boolean) {
        // For example, refreshing=true gives the 15-distance dimen in pixels as the top padding,
        // and false gives 0; left, right and bottom padding are kept.
        val padding =
            if (refreshing) recyclerView.context.dimenToPx(R.dimen.common_distance_15) else 0
        recyclerView.setPadding(
            recyclerView.paddingLeft,
            padding,
            recyclerView.paddingRight,
            recyclerView.paddingBottom
        )
        if (refreshing) {
            // Turning off clipping lets rows draw into the added top padding while scrolling.
            recyclerView.clipToPadding = false
        }
    }

    override fun changeVisible(visible: Boolean) {
        recyclerView.setVisible(visible)
    }

    override fun setCount(count: Int) {
        // SearchInputPresenter.cancel passes a string resource id here, not a number of items.
        recyclerView.showToast(count)
    }

    override fun reset() {
        // SearchInputPresenter.updateParam calls this before a new param goes to the model, so new
        // results start at the top.
        recyclerView.scrollToPosition(0)
    }

    /**
     * Nothing calls this: the result pages are loaded by the list's own loader, which this view
     * does not hold, so there is nothing here to switch.
     */
    override fun setLoadMoreEnabled(enabled: Boolean) = Unit
}
