/*
 * Fills a content page with top-list tabs and moves to the selected one. The tabs come from the
 * given JSON string when there is one, and otherwise from the repository's remote load.
 */
package io.belvinor.android.podcast.app.toplist.presenter

import io.belvinor.android.podcast.app.toplist.contract.ContentEventListener
import io.belvinor.android.podcast.app.toplist.contract.ContentRepository
import io.belvinor.android.podcast.app.toplist.contract.ContentView
import io.belvinor.android.podcast.app.toplist.model.TopListInfo
import io.belvinor.android.podcast.app.toplist.model.TopListRepository

class TopListTabPresenter(private val page: ContentView) : ContentEventListener {

    private val topListSource: ContentRepository = TopListRepository()

    override fun onEvent(selectedTab: String, contentId: String?) {
        if (contentId != null) {
            // Parsed synchronously, so the page updates within this call.
            scrollToTab(topListSource.getContentsById(contentId), selectedTab)
        } else {
            topListSource.loadContents()
                    .doOnSuccess { list -> scrollToTab(list, selectedTab) }
                    .subscribe()
        }
    }

    private fun scrollToTab(billboardItemList: List<TopListInfo>, category: String?) {
        page.showContents(billboardItemList)
        // The tabs are always shown first, and the page moves only when a tab's category matches;
        // for example, no match gives -1, so the current page stays.
        val index = billboardItemList.indexOfFirst { it.category == category }
        if (index > -1) {
            page.setPage(index)
        }
    }

}
