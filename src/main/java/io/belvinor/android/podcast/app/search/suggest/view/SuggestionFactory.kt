/*
 * Creates the view and presenter for a text suggestion row and routes throttled taps on the row
 * root to the presenter.
 */
package io.belvinor.android.podcast.app.search.suggest.view

import android.annotation.SuppressLint

import io.belvinor.android.podcast.app.binding.AutoCompleteSearchHolderBinding
import io.belvinor.android.podcast.app.search.suggest.contract.SuggestionPresenter
import io.belvinor.android.podcast.app.search.suggest.presenter.SuggestionPresenterImpl
import io.belvinor.android.podcast.app.search.view.HistoryView
import io.belvinor.android.podcast.utils.view.throttleClicks

class SuggestionFactory {

  fun create(
    binding: AutoCompleteSearchHolderBinding,
    searchCommonPresenter: HistoryView
  ): SuggestionPresenter {
    val view = SuggestionViewImpl(binding)
    val presenter = SuggestionPresenterImpl(view, searchCommonPresenter)
    bindClick(binding, presenter)
    return presenter
  }

  /**
   * CheckResult is suppressed because the Disposable is discarded, so the click subscription is
   * never disposed here.
   */
  @SuppressLint("CheckResult")
  private fun bindClick(
    binding: AutoCompleteSearchHolderBinding,
    presenter: SuggestionPresenter
  ) {
    binding.root.throttleClicks()
      .subscribe { presenter.onItemClick() }
  }
}
