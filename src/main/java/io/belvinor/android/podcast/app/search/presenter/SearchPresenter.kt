/*
 * Loads paged search results for one tab. setTab and setFilter configure it, updateParam supplies
 * keyword and session and asks the attached ListStore to refresh, and loadPage then queries
 * SearchApi with that state. The tab string picks both the API search type and the reported page
 * name. Each response also stores its highlight word for getHighlightWord, and cancel sends the
 * current keyword as a submission.
 */
package io.belvinor.android.podcast.app.search.presenter

import app.podcast.cosmos.R
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.search.index.model.SearchParam
import io.belvinor.android.podcast.app.search.view.SearchPageView
import io.belvinor.android.podcast.app.search.view.SearchTabs
import io.belvinor.android.podcast.app.singleton.event.toPageNumbers
import io.belvinor.android.podcast.model.convert.rx.wrapObjectItemsPage
import io.belvinor.android.podcast.model.wrapper.model.PodcastWrapper
import io.belvinor.android.podcast.remote.api.SearchApi
import io.belvinor.android.podcast.remote.model.HighlightWord
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.remote.response.SearchResponse
import io.belvinor.android.podcast.utils.format.ResourceUtils
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore
import io.reactivex.Single

class SearchPresenter : SearchPageView {

    private var keyword: String? = null
    private var sessionId: String? = null
    private var tab: String? = null
    private var filter: String? = null
    private var highlightWord: HighlightWord? = null

    /**
     * Attached list store; clear and updateParam change nothing on screen until setResultCallback
     * has been called.
     */
    private var resultCallback: ListStore<Any>? = null

    fun setHighlightWord(highlightWord: HighlightWord?) {
        this.highlightWord = highlightWord
    }

    override fun setTab(tab: String) {
        this.tab = tab
    }

    override fun getHighlightWord(): HighlightWord? = highlightWord

    override fun setFilter(filter: String?) {
        this.filter = filter
    }

    fun getFilter(): String? {
        return filter
    }

    fun getTab(): String? {
        return tab
    }

    override fun setResultCallback(resultCallback: ListStore<Any>) {
        this.resultCallback = resultCallback
    }

    override fun clear() {
        resultCallback?.clear()
    }

    override fun updateParam(param: SearchParam) {
        // Refreshes only on a forced param or a changed keyword; a repeated keyword without force
        // leaves keyword, sessionId and the list untouched, so a new extra value is dropped.
        if (param.force || keyword != param.keywords) {
            keyword = param.keywords
            sessionId = param.extra
            resultCallback?.refresh(true)
        }
    }

    override fun isPodcastTab(): Boolean {
        return getTab() == SearchTabs.podcast
    }

    override fun getPageName(): PageName {
        return when (getTab()) {
            SearchTabs.podcast -> PageName.SEARCH_PODCAST
            SearchTabs.episode -> PageName.SEARCH_EPISODE
            SearchTabs.aggregate -> PageName.SEARCH_ALL
            SearchTabs.people -> PageName.SEARCH_USER
            SearchTabs.inPodcast -> PageName.SEARCH_IN_PODCAST
            else -> PageName.PAGE_NAME_UNSPECIFIED
        }
    }

    override fun loadPage(lmk: Any?): Single<Pair<List<Any>, Any?>> {
        // A null or empty keyword yields an empty page with a null load-more key and no network
        // call.
        if (keyword.isNullOrEmpty()) {
            return Single.just(emptyList<Any>() to null)
        }
        val tab = getTab()
        // The in-podcast tab searches episodes while getPageName still reports it as in-podcast; a
        // tab that was never set, or any other string, throws here.
        val type = when (tab) {
            SearchTabs.episode -> SearchApi.SearchType.EPISODE
            SearchTabs.podcast -> SearchApi.SearchType.PODCAST
            SearchTabs.aggregate -> SearchApi.SearchType.ALL
            SearchTabs.people -> SearchApi.SearchType.USER
            SearchTabs.inPodcast -> SearchApi.SearchType.EPISODE
            else -> throw IllegalStateException("UnHandle type $tab")
        }
        // The current page name fills both page-number slots, and lmk from the previous page is
        // passed through as the load-more key.
        return SearchApi.search(
            type,
            keyword!!,
            filter,
            sessionId,
            loadMoreKey = lmk,
            pageNames = (getPageName() to getPageName()).toPageNumbers()
        )
            .mapSearchResponse()
            .wrapObjectItemsPage()
            .map { (list, loadMoreKey) ->
                list.map {
                    // Podcast items are wrapped in PodcastWrapper; every other item type is kept
                    // as is.
                    if (it is Podcast) {
                        PodcastWrapper(it)
                    } else {
                        it
                    }
                } to loadMoreKey
            }
    }

    private fun Single<SearchResponse>.mapSearchResponse(): Single<Pair<List<Any>, Any?>> {
        return this.map {
            // Each response overwrites the stored highlight word, so it reflects the latest page
            // loaded, later pages included.
            setHighlightWord(it.highlightWord)
            it.data.toList() to it.loadMoreKey
        }
    }

    /**
     * The podcast tab uses a string resource; other tabs build a literal message around the
     * current keyword.
     */
    override fun getEmptyText() = if (isPodcastTab()) {
        ResourceUtils.getString(R.string.rv_status_no_search_result)
    } else {
        "没找到\"$keyword\"的结果"
    }

    override fun cancel() {
        // The submission request runs fire-and-forget; if no keyword was ever set nothing is sent.
        if (keyword != null) {
            SearchApi.createSubmission(content = keyword!!).subscribe()
        }
    }
}
