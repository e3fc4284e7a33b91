/*
 * Loads history pages from PickerApi and flattens each page into one list: every dated package
 * adds a DateHeaderItem followed by its picks. The paging key passes through unchanged.
 */
package io.belvinor.android.podcast.app.history.model

import io.belvinor.android.podcast.app.history.contract.HistoryDataSource
import io.belvinor.android.podcast.model.convert.rx.wrapPickerItemsPage
import io.belvinor.android.podcast.remote.api.PickerApi
import io.belvinor.android.podcast.remote.model.picker.EpisodePickerPackage
import io.reactivex.Single

class HistoryListRepository : HistoryDataSource {
    override fun loadPage(key: Any?): Single<Pair<List<Any>, Any?>> {
        return PickerApi.historyList(key).map(this@HistoryListRepository::groupByDate)
            .wrapPickerItemsPage()
    }

    /**
     * 将 item 按照天分组
     */
    private fun groupByDate(input: Pair<List<EpisodePickerPackage>, Any?>): Pair<List<Any>, Any?> {
        val (items, data) = input
        val result: MutableList<Any> = mutableListOf()
        // Example: packages (date "Mon", picks a, b) and (null date, pick c) give [header Mon, a,
        // b, c]. Equal dates in separate packages each get their own header.
        items.forEach { item ->
            item.date?.let { dateStr ->
                result.add(DateHeaderItem(dateStr))
            }
            result.addAll(item.picks)
        }
        return result.toList() to data
    }
}
