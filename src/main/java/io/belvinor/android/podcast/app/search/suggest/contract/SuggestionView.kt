/*
 * Display side of a text suggestion row, which highlights the suggestion and supplies page names
 * used in tracking.
 */
package io.belvinor.android.podcast.app.search.suggest.contract

import com.ralrero.podcast.proto.PageName

interface SuggestionView {

  fun highlightSuggestion(highlightText: String, text: String)

  val pageNames: Pair<PageName, PageName>
}
