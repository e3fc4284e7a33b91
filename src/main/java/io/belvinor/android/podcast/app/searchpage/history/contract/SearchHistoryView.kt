/*
 * Display side of the search history page, driven by SearchPresenter: it shows records with a
 * click callback, an empty state, tabs and pages, and starts searches.
 */
package io.belvinor.android.podcast.app.searchpage.history.contract

import io.belvinor.android.podcast.app.search.index.model.HistoryRecord
import io.belvinor.android.podcast.app.search.index.model.SearchParam

interface SearchHistoryView {
    fun showHistory(records: MutableList<HistoryRecord>, callback: (HistoryRecord) -> Unit)
    fun showEmptyState()
    fun search(param: SearchParam)
    fun hideHistory()
    fun hideTitle()
    fun exitEditMode()
    fun setPage(position: Int)
    fun clearHistory()
    fun setTabsVisible(visible: Boolean)
}
