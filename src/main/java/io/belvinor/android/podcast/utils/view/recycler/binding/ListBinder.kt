/*
 * Forwards each status change from a ListStore to a ListUpdater, together with the presenter's
 * currentList, read at that moment, and the completion callback.
 */
package io.belvinor.android.podcast.utils.view.recycler.binding

import io.belvinor.android.podcast.utils.view.decoration.list.model.DiffAdapter
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListUpdater

class ListBinder<T> {
    fun bind(
        requester: ListStore<T>,
        rvPresenter: DiffAdapter<T>,
        listView: ListUpdater<T>
    ) {
        requester.listeners.setStatusListener { statusInfo, callback ->
            listView.update(rvPresenter.currentList, statusInfo.status, callback)
        }
    }
}
