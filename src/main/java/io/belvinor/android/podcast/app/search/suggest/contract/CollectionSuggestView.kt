/*
 * Display side of a collection suggestion row, which highlights the title and navigates to a path.
 */
package io.belvinor.android.podcast.app.search.suggest.contract

interface CollectionSuggestView {

  fun highlightTitle(text: String, highlightText: String)

  fun openPage(path: String)
}
