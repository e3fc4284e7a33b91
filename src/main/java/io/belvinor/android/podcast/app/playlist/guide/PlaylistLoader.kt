package io.belvinor.android.podcast.app.playlist.guide

import h.b.a
import h.b.s
import io.belvinor.android.podcast.remote.api.PlaylistUploadApi
import io.belvinor.android.podcast.remote.model.PlaylistItem

abstract class PlaylistLoader {

    /**
     * Each further page comes from a new loadPage call with the previous page's key; a null key
     * ends the chain with a.f().
     */
    private fun loadPage(loadMoreKey: Any?): a {

        // Keeps paging while the response carries a load-more key
        return PlaylistUploadApi.get(loadMoreKey)
            .q { page ->
                fetchItems(page.first).e(s.v(page))
            }
            .r { (_, loadMoreKey) -> if (loadMoreKey != null) loadPage(loadMoreKey) else a.f() }
    }

    /**
     * The first request always passes a null key.
     */
    fun load(): a =
        loadPage(null)


    /**
     * Subclasses decide what is done with each page's items.
     */
    protected abstract fun fetchItems(items: List<PlaylistItem>): a
}
