/*
 * Builds a paging store and a diff adapter that share one item list, from a page loader, a key
 * function, a diff callback and an optional hook. build() creates a PagingList whose list function
 * passes the previous page's key into listFunction and turns each (items, next key) pair into a
 * RequestResponse. The hook then runs on that store, and a SimpleDiffAdapter is built over the
 * store's itemList. diffCallback, keyFunction and needRefresh are read once inside build(), so
 * their setters must be called before it.
 */
package io.belvinor.android.podcast.utils.view.adapter.builder

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.utils.view.decoration.canScrollSafely
import io.belvinor.android.podcast.utils.view.decoration.list.model.DiffAdapter
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore
import io.belvinor.android.podcast.utils.view.paging.PagingList
import io.belvinor.android.podcast.utils.view.paging.RequestResponse
import io.belvinor.android.podcast.utils.view.paging.SimpleDiffAdapter
import io.reactivex.Single

class ListBuilder<T : Any>(
    private val recyclerView: RecyclerView
) {

    private var needRefresh = false

    private var requesterBlock: ((ListStore<T>) -> Unit)? = null
    /**
     * Given the previous page's key, emits the page items paired with the key for the next page;
     * the default emits one empty page with a null key.
     */
    private var listFunction: (last: Any?) -> Single<Pair<List<T>, Any?>>
    private var keyFunction: (T) -> String?
    private var viewTypeFunction: (T, Int) -> Int

    /**
     * Stays the default unless setDiffCallback replaces it before build().
     */
    private var diffCallback: DiffUtil.ItemCallback<T> = ItemDiffCallback()

    init {
        listFunction = { Single.just(emptyList<T>() to null) }
        keyFunction = { null }
        // With no setter for it, this identity default returns the adapter's own view type
        // unchanged.
        viewTypeFunction = { _, i -> i }
    }

    fun setRequesterBlock(block: (ListStore<T>) -> Unit) {
        this.requesterBlock = block
    }

    fun setDiffCallback(callback: DiffUtil.ItemCallback<T>) {
        this.diffCallback = callback
    }

    fun setKeyFunction(block: (T) -> String?) {
        this.keyFunction = block
    }

    fun setList(list: PageLoader<T>) {
        // The lambda in build() reads this field on every page request, so the loader set here is
        // the one called.
        this.listFunction = list::loadPage
    }

    fun build(): ListBuilderResult<T> {
        val requester = PagingList<T> {
            setSupervisor {
                recyclerView.canScrollSafely()
            }

            // The first argument is ignored, and the RequestResponse middle field is always null.
            setListFunc { _, lastResult ->
                listFunction(lastResult).map { (list, key) ->
                    RequestResponse(list, null, key)
                }
            }
        }
        // Runs after the paging list is configured and before the adapter is created, so the hook
        // sees the store that the adapter will wrap.
        requesterBlock?.invoke(requester)

        val rvPresenter = object : SimpleDiffAdapter<T>(
            requester.itemList,
            diffCallback,
            keyFunction
        ) {
            override fun getItemViewType(data: T): Int {
                return viewTypeFunction(data, super.getItemViewType(data))
            }
        }

        // needRefresh is copied here, so enableRefresh() after build() has no effect on this
        // result.
        return ListBuilderResult(requester, rvPresenter, needRefresh)
    }

    fun enableRefresh() {
        needRefresh = true
    }

    data class ListBuilderResult<T>(
        val requester: ListStore<T>,
        val rvPresenter: DiffAdapter<T>,
        val autoRefresh: Boolean
    )
}
