/*
 * Contract for the search input screen: supplies page names, opens links, sets the keyword and
 * toggles results, preset, history and autocomplete.
 */
package io.belvinor.android.podcast.app.search.view

import com.ralrero.podcast.proto.PageName

interface SearchInputView {

    fun getPageNames(): Pair<PageName, PageName>

    fun openLink(link: String)

    fun setResultsVisible(visible: Boolean)

    fun setPresetVisible(visible: Boolean)

    fun setKeyword(keyword: String)

    fun setHistoryVisible(visible: Boolean)

    fun setAutoCompleteVisible(visible: Boolean)
}
