/*
 * Loads one top-list category as a single page and shares its publish date and information with
 * one observer. Each load stores this pair and hands it to any waiting callback. observeDates
 * answers at once from the stored pair, or else waits for the next load.
 */
package io.belvinor.android.podcast.app.toplist.model

import io.belvinor.android.podcast.app.toplist.contract.ContentPlayerView
import io.belvinor.android.podcast.model.convert.rx.mapTypeDataPairs
import io.belvinor.android.podcast.remote.api.TopListApi
import io.reactivex.Single
import java.util.Date

class TopListPager(private val category: String) : ContentPlayerView {

    private var publishInfo: Pair<Date?, String?>? = null
    private var callback: ((Pair<Date?, String?>) -> Unit)? = null

    override fun loadPage(pos: Any?): Single<Pair<List<Any>, Any?>> {
        return TopListApi.get(category)
                .map {
                    (it.publishDate to it.information)
                            .also { dates ->
                                publishInfo = dates
                                callback?.invoke(dates)
                            }
                    // The incoming position is returned unchanged alongside the items.
                    return@map (it.items to pos)
                }
                .mapTypeDataPairs()
    }

    override fun observeDates(callback: (Pair<Date?, String?>) -> Unit) {
        // Only one waiting callback is kept, so a second call made before any load replaces the
        // first.
        this.publishInfo
                ?.let { callback.invoke(it) }
                ?: run { this.callback = callback }
    }

}
