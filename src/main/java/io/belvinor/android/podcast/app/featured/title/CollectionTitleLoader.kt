/*
 * Fetches a collection by id, passes its title to a callback and emits its target items paired
 * with the unchanged load-more key.
 */
package io.belvinor.android.podcast.app.featured.title

import io.belvinor.android.podcast.remote.api.PodCollectionApi
import io.belvinor.android.podcast.remote.gson.RemoteItem
import io.reactivex.Single

class CollectionTitleLoader(private val id: String, private val onTitleReceived: (String) -> Unit) {

    fun load(loadMoreKey: Any?): Single<Pair<List<RemoteItem>, Any?>> {
        return PodCollectionApi.get(id).map {
            // A null title becomes a fixed fallback string, so the callback always gets text.
            onTitleReceived(it.title ?: "精品推荐")
            it.target to loadMoreKey
        }
    }
}
