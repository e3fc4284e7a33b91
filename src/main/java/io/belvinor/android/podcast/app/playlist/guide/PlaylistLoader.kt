package io.belvinor.android.podcast.app.playlist.guide

import io.reactivex.Completable
import io.reactivex.Single
import io.belvinor.android.podcast.remote.api.PlaylistUploadApi
import io.belvinor.android.podcast.remote.model.PlaylistItem

abstract class PlaylistLoader {

    /**
     * Each further page comes from a new loadPage call with the previous page's key; a null key
     * ends the chain with Completable.complete().
     */
    private fun loadPage(loadMoreKey: Any?): Completable {

        // Keeps paging while the response carries a load-more key
        return PlaylistUploadApi.get(loadMoreKey)
            .flatMap { page ->
                fetchItems(page.first).andThen(Single.just(page))
            }
            .flatMapCompletable { (_, loadMoreKey) -> if (loadMoreKey != null) loadPage(loadMoreKey) else Completable.complete() }
    }

    /**
     * The first request always passes a null key.
     */
    fun load(): Completable =
        loadPage(null)


    /**
     * Subclasses decide what is done with each page's items.
     */
    protected abstract fun fetchItems(items: List<PlaylistItem>): Completable
}
