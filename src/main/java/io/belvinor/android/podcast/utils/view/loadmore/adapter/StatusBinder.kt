/*
 * Connects a ListStore's load-status events to the header and footer status rows and to the
 * displayed list. bind installs one status listener on the requester. Each status updates the
 * header, the footer or both through the presenter's listeners, and then resubmits the presenter's
 * current list to the view along with the event's callback. With autoLoad set, the refresh starts
 * only after the listener is installed, so the first statuses reach it.
 */
package io.belvinor.android.podcast.utils.view.loadmore.adapter

import io.belvinor.android.podcast.utils.view.decoration.LoadState
import io.belvinor.android.podcast.utils.view.decoration.LoadStatus
import io.belvinor.android.podcast.utils.view.decoration.list.model.DiffAdapter
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListUpdater
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListenerProvider
import io.belvinor.android.podcast.utils.view.decoration.list.impl.StatusHolder

class StatusBinder<T> {
    /**
     * Read once, inside bind, so set it before calling bind.
     */
    var autoLoad = false

    fun bind(
        requester: ListStore<T>,
        presenter: ListenerProvider,
        view: ListUpdater<T>,
    ) {
        // bind view callback
        requester.listeners.setStatusListener { status, callback ->
            when (status.status) {
                // A finished load updates both rows, so the header and the footer both show the
                // DONE status.
                LoadState.DONE -> {
                    val listeners = presenter.listeners
                    listeners.setHeader { applyStatus(this, status) }
                    listeners.setFooter { applyStatus(this, status) }
                }

                // Statuses about loading before the first item reach only the header. For example,
                // LOAD_BEFORE_ERROR leaves the footer's status as it was.
                LoadState.LOAD_BEFORE_LOADING,
                LoadState.LOAD_BEFORE_ERROR,
                LoadState.LOAD_BEFORE_DONE,
                -> {
                    presenter.listeners.setHeader { applyStatus(this, status) }
                }

                else -> {
                    // Every other status changes only the footer.
                    presenter.listeners.setFooter { applyStatus(this, status) }
                }
            }
            view.update(
                list = (presenter as DiffAdapter<T>).currentList,
                state = status.status,
                action = callback,
            )
        }
        if (autoLoad) requester.refresh()
    }

    private fun applyStatus(statusHolder: StatusHolder, statusInfo: LoadStatus) {
        // changed is true only when the state reports isActive.
        statusHolder.changed = statusInfo.status.isActive()
        statusHolder.statusInfo = statusInfo
    }
}
