package io.belvinor.android.podcast.utils.view.paging

import io.belvinor.android.podcast.utils.view.decoration.LoadStatus

/**
 * Holds at most one listener of each kind; setting one replaces the old one, and dispatching with
 * none set does nothing.
 */
class PagingListeners<T> {

    private var statusListener: ((LoadStatus, () -> Unit) -> Unit)? = null
    /**
     * The prepend listener gets a MutableList, so it may change the list it is handed.
     */
    private var prependListener: ((MutableList<T>) -> Unit)? = null
    private var appendListener: ((List<T>) -> Unit)? = null

    fun setPrependListener(listener: (MutableList<T>) -> Unit) {
        prependListener = listener
    }

    fun setAppendListener(listener: (List<T>) -> Unit) {
        appendListener = listener
    }

    /**
     * Listens to the list the adapter has committed, as setAppendListener.
     */
    fun add(listener: (List<T>) -> Unit) = setAppendListener(listener)

    /*
     * The names the list builders' callers use for the same listener: it gets each list that a
     * load delivered.
     */
    fun onResult(listener: (List<T>) -> Unit) = setAppendListener(listener)

    fun onListLoaded(listener: (List<T>) -> Unit) = setAppendListener(listener)

    fun onItemsChanged(listener: (List<T>) -> Unit) = setAppendListener(listener)

    fun addListener(listener: (List<T>) -> Unit) = setAppendListener(listener)

    /** Runs after each load that delivered its list. */
    fun onSuccess(listener: () -> Unit) = setAppendListener { listener() }

    /** True while the list that is being dispatched came from a load-more page. */
    var isLoadMore = false

    /**
     * Hears each change of the shown items with the mutable list, as setPrependListener; inside
     * the listener, isLoadMore tells a load-more page from a first page.
     */
    fun onData(listener: PagingListeners<T>.(MutableList<T>) -> Unit) = setPrependListener { listener(this, it) }

    /** Hears the list the adapter has committed, as setAppendListener. */
    fun onListChanged(listener: (List<T>) -> Unit) = setAppendListener(listener)

    fun setStatusListener(listener: (LoadStatus, () -> Unit) -> Unit) {
        statusListener = listener
    }

    fun dispatchAppend(list: List<T>) {
        appendListener?.invoke(list)
    }

    fun dispatchPrepend(list: MutableList<T>) {
        prependListener?.invoke(list)
    }

    fun dispatchStatus(status: LoadStatus, callback: () -> Unit) {
        statusListener?.invoke(status, callback)
    }
}
