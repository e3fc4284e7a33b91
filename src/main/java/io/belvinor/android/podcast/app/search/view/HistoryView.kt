/*
 * Contract for a search history component that records and clears entries, takes search params and
 * reports to a SearchListView.
 */
package io.belvinor.android.podcast.app.search.view

import io.belvinor.android.podcast.app.search.index.model.HistoryRecord
import io.belvinor.android.podcast.app.search.index.model.SearchParam

interface HistoryView {

    fun addHistory(item: HistoryRecord)

    fun clearHistory()

    fun updateParam(param: SearchParam)

    fun setResultCallback(resultCallback: SearchListView)
}
