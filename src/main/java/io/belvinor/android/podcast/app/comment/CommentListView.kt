/*
 * List contract for comment rows: raw items, a ListStore of adapter data, the current CommentSort,
 * and inserting, updating by index or removing a target.
 */
package io.belvinor.android.podcast.app.comment

import io.belvinor.android.podcast.model.wrapper.model.CommentWrapper
import io.belvinor.android.podcast.remote.api.CommentApi.CommentSort
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore

interface CommentListView {
    val items: List<Any>?
    val adapterData: ListStore<Any>
    val currentOption: CommentSort

    fun insertTarget(target: CommentWrapper)
    fun updateTargetAt(index: Int, target: CommentWrapper)
    fun removeTarget(target: CommentWrapper)

    fun setOnCountChanged(listener: (Int) -> Unit)
    /**
     * The refresh block runs with a CommentState as its receiver, and the default block does
     * nothing.
     */
    fun refresh(listener: CommentState.() -> Unit = {})
    fun showRequest(option: CommentSort)
}
