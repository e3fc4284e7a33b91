package io.belvinor.android.podcast.app.playlist.memory.api

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.view.adapter.builder.PageLoader
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore

internal interface PlaylistAdapterView : PageLoader<Any> {

    /**
     * Items may be null, unlike the List<Any> given to submitList.
     */
    fun getItems(): List<Any?>
    fun positionFor(position: Int): Int

    /**
     * Selection is held as EpisodeWrapper values, while updateSelection takes eids.
     */
    fun setSelection(selection: Set<EpisodeWrapper>)
    fun onDestroy()

    fun loadRange(start: Int, count: Int, onPartialLoaded: () -> Unit)

    fun bindStore(store: ListStore<Any>)

    fun setLoadMoreCallback(consume: () -> Unit)

    fun notifyDataChanged()
    fun setLoadingMore(loadingMore: Boolean)

    fun refreshItems()

    fun hasSelection(): Boolean
}
