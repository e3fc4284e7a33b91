package io.belvinor.android.podcast.app.search.view

import com.ralrero.podcast.proto.PageName

interface SearchInputView {

    /**
     * The pair has the same shape that toPageNumbers takes in SuggestionPresenter.
     */
    fun getPageNames(): Pair<PageName, PageName>

    fun setHint(hint: String)

    fun setClearable(clearable: Boolean)

    fun setSearching(searching: Boolean)

    fun setKeyword(keyword: String)

    fun setVisible(visible: Boolean)

    fun setEnabled(enabled: Boolean)
}
