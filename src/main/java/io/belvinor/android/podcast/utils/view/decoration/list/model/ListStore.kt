package io.belvinor.android.podcast.utils.view.decoration.list.model

import io.belvinor.android.podcast.utils.view.paging.PagingListeners

interface ListStore<T> {

    fun add(index: Int, item: T)

    fun add(item: T)

    val items: List<T>

    val listeners: PagingListeners<T>

    fun refresh(
        refreshing: Boolean = false,
        loadingMore: Boolean = false,
        before: () -> Unit = {},
        after: () -> Unit = {},
    )

    fun clear()

    fun updateState(block: ListState.() -> Unit)

    val isPaused: Boolean

    /**
     * Goes through addItem one item at a time, so an empty list changes nothing.
     */
    fun addAll(list: List<T>) {
        list.forEach { addItem(it) }
    }

    /**
     * Mutable flags and callbacks, reached as the receiver of the block passed to updateState.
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

    val isEmpty: Boolean

    fun dispatchUpdate()

    fun loadRange(startIndex: Int, endIndex: Int, action: () -> Unit)

    fun setItems(list: List<T>)
}
