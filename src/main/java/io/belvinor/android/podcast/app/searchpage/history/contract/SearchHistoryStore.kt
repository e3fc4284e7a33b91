/*
 * Contract for search history storage: clearing, saving a record with a persist flag, listing
 * records and reading the last query.
 */
package io.belvinor.android.podcast.app.searchpage.history.contract

import io.belvinor.android.podcast.app.search.index.model.HistoryRecord

interface SearchHistoryStore {
    fun clearHistory()
    fun saveHistoryRecord(record: HistoryRecord, persist: Boolean)
    fun getHistoryRecords(): MutableList<HistoryRecord>
    fun getQuery(): String?
}
