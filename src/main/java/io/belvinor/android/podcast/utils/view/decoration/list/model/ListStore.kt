package io.belvinor.android.podcast.utils.view.decoration.list.model

import io.belvinor.android.podcast.utils.view.paging.PagingListeners

interface ListStore<T> {

    fun add(index: Int, item: T)

    fun add(item: T)

    val items: List<T>

    val listeners: PagingListeners<T>

    /** The function forms the list builders' callers use for [listeners]. */
    fun listeners(): PagingListeners<T> = listeners

    fun callbacks(): PagingListeners<T> = listeners

    /**
     * forReload refreshes silently (no LOADING state); callback runs after a successful refresh,
     * failCallback after a failed one.
     */
    fun refresh(
        forReload: Boolean = false,
        clearBeforeLoad: Boolean = false,
        callback: () -> Unit = {},
        failCallback: () -> Unit = {},
    )

    /**
     * A refresh that runs onSuccess once it succeeds.
     */
    fun refresh(onSuccess: () -> Unit) = refresh(callback = onSuccess)

    fun refreshP(block: RefreshParam.() -> Unit)

    fun clear()

    fun canLoadBefore(): Boolean

    /**
     * Goes through addItem one item at a time, so an empty list changes nothing.
     */
    fun addAll(list: List<T>) {
        list.forEach { addItem(it) }
    }

    /**
     * Options of one refresh, set in the block passed to refreshP.
     */
    class RefreshParam {

        var silent = false

        var clearBeforeLoad = false

        var keepDataOnError = false

        var onSuccess = {}

        var onFail = {}
    }

    /**
     * Mutable flags and callbacks of a list's loading state.
     */
    class ListState {

        var refreshing = false

        var loadingBefore = false

        var loadingMore = false

        var onRefresh = {}

        var onLoad = {}
    }

    val itemList: ItemList<T>

    fun addItem(item: T)
    fun removeIf(predicate: (T) -> Boolean)

    fun remove(item: T, action: () -> Unit = {})
    fun removeAll(list: List<T>, action: () -> Unit = {})
    fun replaceAll(list: List<T>)

    fun isEmpty(): Boolean

    fun dispatchUpdate()

    fun swapItems(startIndex: Int, endIndex: Int, action: () -> Unit)

    fun setItems(list: List<T>)
}
