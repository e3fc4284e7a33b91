/*
 * Coordinates the search page by keeping search history in its own store, driving the input view's
 * preset, history, result and auto-complete panels, and passing searches to the history view. Edit
 * mode stops history loading and most panel changes, and saves history without persisting it. A
 * search goes through updateParam, which records the keywords, reloads history and then shows
 * results. Clicking a history entry either reopens its link or searches its tag again. The result
 * list is reached only after setResultCallback has supplied it.
 */
package io.belvinor.android.podcast.app.searchpage.history.presenter

import io.belvinor.android.podcast.app.search.index.model.HistoryRecord
import io.belvinor.android.podcast.app.search.index.model.SearchHistoryStore as SearchHistoryModel
import io.belvinor.android.podcast.app.search.index.model.SearchParam
import io.belvinor.android.podcast.app.search.view.SearchInputView
import io.belvinor.android.podcast.app.search.view.SearchListView
import io.belvinor.android.podcast.app.searchpage.history.contract.PresuppositionStore
import io.belvinor.android.podcast.app.searchpage.history.contract.PresuppositionView
import io.belvinor.android.podcast.app.searchpage.history.contract.SearchHistoryStore
import io.belvinor.android.podcast.app.searchpage.history.contract.SearchHistoryView
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.remote.model.Presupposition

class SearchPresenter constructor(
    private val view: SearchHistoryView,
    private val searchCommonView: SearchInputView,
    private val presuppotionModel: PresuppositionStore,
    private val isEditMode: Boolean,
) : PresuppositionView {

    /**
     * Null until setResultCallback runs, so until then updateParam skips the refresh.
     */
    private var presenterView: SearchListView? = null
    /**
     * Concrete store from the index model package, imported under an alias, and owned by this
     * presenter, which reads and writes history only through this instance.
     */
    private val historyModel: SearchHistoryStore = SearchHistoryModel()
    private val searchable = !isEditMode
    fun getSearchPresenter(): SearchListView? = presenterView

    /**
     * Edit mode starts with the presets and the auto-complete list hidden and the results shown.
     */
    init {
        if (searchable) {
            loadHistory()
        } else {
            searchCommonView.run {
                setPresetVisible(false)
                setResultsVisible(true)
                setAutoCompleteVisible(false)
            }
        }
    }

    override fun clearHistory() {
        view.clearHistory()
    }

    /**
     * Clears stored history and hides the history views; does nothing in edit mode.
     */
    override fun showEmptyState() {
        if (searchable) {
            historyModel.clearHistory()
            view.hideHistory()
            searchCommonView.setHistoryVisible(false)
        }
    }

    /**
     * Acts only when the flag is true in search mode: results are hidden, edit mode is left and
     * history is reloaded; a false flag is ignored.
     */
    override fun setLoading(loading: Boolean) {
        if (searchable) {
            if (loading) {
                searchCommonView.setResultsVisible(false)
                view.exitEditMode()
                loadHistory()
            }
        }
    }

    override fun updateParam(param: SearchParam) {
        getSearchPresenter()?.refresh()
        // In search mode, addHistory reloads history and hides the results, so the block below
        // must run after it to show them again.
        addHistory(HistoryRecord(param.keywords))
        if (searchable) {
            searchCommonView.run {
                setKeyword(param.keywords)
                setPresetVisible(false)
                setResultsVisible(true)
                setAutoCompleteVisible(false)
            }
        }
        // Runs in edit mode too; in that mode only the input panels are left untouched.
        view.search(param)
    }

    override fun addHistory(historyRecord: HistoryRecord) {
        historyModel.saveHistoryRecord(historyRecord, searchable)
        if (searchable) {
            loadHistory()
        }
    }

    override fun showPresuppositions(presuppositions: MutableList<Presupposition>) {
        val size = presuppositions.size
        // Tabs appear only for two or more presets; for example, one preset hides both the tabs
        // and the title. The list is saved in every case.
        val tabVisible = size > 1
        if (!tabVisible) view.hideTitle()
        view.setTabsVisible(tabVisible)
        presuppotionModel.savePresuppositions(presuppositions)
    }

    override fun selectTab(tabName: String) {
        if (isEditMode) return
        // Unknown names fall back to page 0, the same page as "all".
        view.setPage(
            when (tabName) {
                "all" -> 0
                "podcast" -> 1
                "episode" -> 2
                "user" -> 3
                else -> 0
            }
        )
    }

    override fun hideTabs() {
        if (isEditMode) return
        // Reruns the stored query as a new search; a null query or a null param from the factory
        // does nothing.
        historyModel.getQuery()?.let { SearchParam.Factory.create(it) }?.let {
            updateParam(
                it
            )
        }
    }

    override fun setResultCallback(presenterView: SearchListView) {
        this.presenterView = presenterView
    }

    /**
     * The history views are shown only when records exist, and the results are hidden on every
     * load.
     */
    private fun loadHistory() {
        historyModel.getHistoryRecords().let { records ->
            val isEmpty = records.isNotEmpty()
            searchCommonView.setHistoryVisible(isEmpty)
            searchCommonView.setResultsVisible(false)
            if (isEmpty) {
                // Each click is tracked with the page names and the record's tag before the
                // presenter acts on it.
                view.showHistory(records) { record ->
                    track {
                        addPageNames(searchCommonView.getPageNames())
                        searchInfo {
                            query = record.tag
                        }
                        addClickEvent("search_history_click")
                    }
                    // A record with a non-empty link is saved again and its link opened,
                    // without searching; otherwise its tag is searched.
                    record.link?.takeIf { it.isNotEmpty() }?.also { link ->
                        addHistory(record)
                        // addHistory runs first, so in search mode the history reloads before the
                        // link opens.
                        searchCommonView.openLink(link)
                    } ?: run {
                        // If the factory returns null, the click ends without a search.
                        SearchParam.Factory.create(record.tag, true)
                            ?.let(this@SearchPresenter::updateParam)
                    }
                }
            } else {
                view.showEmptyState()
            }
        }
    }
}
