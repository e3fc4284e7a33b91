package io.belvinor.android.podcast.app.search.presenter2

import io.belvinor.android.podcast.app.search.view.SearchInputView
import io.belvinor.android.podcast.app.search.view.SearchListView
import io.belvinor.android.podcast.app.search.view.SearchView
import io.belvinor.android.podcast.app.search.index.model.SearchParam

class SearchResultPresenter(
    val model: SearchView,
    private val view: SearchInputView
) : SearchListView {

    /**
     * A non-empty list shows the auto-complete list and hides the presets; an empty list does the
     * reverse. The results are always hidden.
     */
    override fun setItems(list: List<*>) {
        val enabled = list.isNotEmpty()
        view.setAutoCompleteVisible(enabled)
        view.setResultsVisible(false)
        view.setPresetVisible(!enabled)
    }

    /**
     * A null param, or one with empty keywords, refreshes and then clears the model instead of
     * searching.
     */
    override fun updateParam(param: SearchParam?) {
        (param?.takeIf { it.keywords.isNotEmpty() }
            ?.also { model.updateParam(it) }
            ?: run {
                model.refresh()
                model.clear()
            })
    }

    override fun refresh() {
        model.refresh()
    }
}
