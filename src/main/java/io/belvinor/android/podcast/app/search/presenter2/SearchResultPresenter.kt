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
     * An empty list disables the input and shows searching; a non-empty list does the reverse.
     * Clearable is always reset to false.
     */
    override fun setItems(list: List<*>) {
        val enabled = list.isNotEmpty()
        view.setEnabled(enabled)
        view.setClearable(false)
        view.setSearching(!enabled)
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
