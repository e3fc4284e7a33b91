/*
 * Presents one plain text suggestion row. Binding keeps the wrapper and shows the suggestion with
 * the typed keyword highlighted. A tap turns the suggestion into a SearchParam, tracks it and
 * passes it to the history view's updateParam. Unlike the collection and podcast presenters, it
 * opens no page itself.
 */
package io.belvinor.android.podcast.app.search.suggest.presenter

import io.belvinor.android.podcast.app.search.index.model.SearchParam
import io.belvinor.android.podcast.app.search.suggest.contract.SuggestionPresenter
import io.belvinor.android.podcast.app.search.suggest.contract.SuggestionView
import io.belvinor.android.podcast.app.search.view.HistoryView
import io.belvinor.android.podcast.app.tracking.search.SearchTracker
import io.belvinor.android.podcast.model.wrapper.model.SuggestionWrapper

class SuggestionPresenterImpl(val view: SuggestionView, val presenter: HistoryView) :
  SuggestionPresenter {

  private var wrapper: SuggestionWrapper? = null

  override fun bindSuggestion(wrapper: SuggestionWrapper) {
    this.wrapper = wrapper
    view.highlightSuggestion(wrapper.keyword.orEmpty(), wrapper.raw.suggestion.orEmpty())
  }

  override fun onItemClick() {
    wrapper?.let {
      // When create returns null, nothing is tracked and the search parameter is left unchanged.
      SearchParam.Factory.create(it.raw.suggestion.orEmpty(), true, it.hint)?.let { param ->
        SearchTracker.trackSuggestionSearch(
          it.keyword,
          it.raw.suggestion,
          it.raw,
          view.pageNames
        )
        presenter.updateParam(param)
      }
    }
  }
}
