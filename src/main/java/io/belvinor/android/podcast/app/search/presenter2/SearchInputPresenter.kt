/*
 * Presenter for one search tab that forwards calls to the SearchPageView model and mirrors their
 * effects on the RefreshStateView. Refreshing and loading go through a VisibilityNotifier whose
 * callback drives the view's visibility. setTab, cancel and updateParam touch both sides: the tab
 * decides the refresh padding, cancel shows a string resource, and a new param first scrolls the
 * list to the top.
 */
package io.belvinor.android.podcast.app.search.presenter2

import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.search.view.RefreshStateView
import io.belvinor.android.podcast.app.search.view.SearchPageView
import io.belvinor.android.podcast.app.search.view.SearchTabView
import io.belvinor.android.podcast.app.search.view.SearchTabs
import io.belvinor.android.podcast.app.search.view.isSupportedTab
import io.belvinor.android.podcast.app.episodestate.VisibilityNotifier
import io.belvinor.android.podcast.app.search.index.model.SearchParam

class SearchInputPresenter(
    private val view: RefreshStateView,
    private val model: SearchPageView
) : SearchTabView {

    /**
     * The notifier's callback result is forwarded to changeVisible on the view.
     */
    private val resultView = VisibilityNotifier {
        view.changeVisible(it)
    }

    override fun showRefreshing(show: Boolean) =
        resultView.showRefreshing(show)

    override fun showLoading(show: Boolean) =
        resultView.showLoading(show)

    override fun setTab(type: String) {
        model.setTab(type)
        // Supported tabs get the refreshing top padding; any other tab has it set to 0.
        view.setRefreshing(isSupportedTab(type))
    }

    override fun setFilter(filter: String?) = model.setFilter(filter)

    override fun getPageName() = model.getPageName()

    override fun clear() = model.clear()

    override fun cancel() {
        model.cancel()
        view.setCount(R.string.known)
    }

    override fun updateParam(param: SearchParam) {
        view.reset()
        model.updateParam(param)
    }
}
