/*
 * Contract for the presenter behind a plain text suggestion row, which is bound to an item and
 * then handles taps.
 */
package io.belvinor.android.podcast.app.search.suggest.contract

import io.belvinor.android.podcast.model.wrapper.model.SuggestionWrapper

interface SuggestionPresenter {

  fun bindSuggestion(wrapper: SuggestionWrapper)

  fun onItemClick()
}
