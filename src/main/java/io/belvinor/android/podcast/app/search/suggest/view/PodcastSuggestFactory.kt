/*
 * Creates the view and presenter for a podcast suggestion row and connects throttled clicks on the
 * row root to the presenter's onItemClick.
 */
package io.belvinor.android.podcast.app.search.suggest.view

import android.annotation.SuppressLint

import io.belvinor.android.podcast.app.binding.ViewHolderAutoCompletePodcastBinding
import io.belvinor.android.podcast.app.search.suggest.contract.PodcastSuggestPresenter
import io.belvinor.android.podcast.app.search.suggest.presenter.PodcastSuggestPresenterImpl
import io.belvinor.android.podcast.app.search.view.HistoryView
import io.belvinor.android.podcast.utils.view.throttleClicks

class PodcastSuggestFactory {

  fun create(
    binding: ViewHolderAutoCompletePodcastBinding,
    searchCommonPresenter: HistoryView
  ): PodcastSuggestPresenter {
    val view = PodcastSuggestViewImpl(binding)
    val presenter = PodcastSuggestPresenterImpl(view, searchCommonPresenter)
    bindClick(binding, presenter)
    return presenter
  }

  /**
   * CheckResult is suppressed because the Disposable from subscribe is dropped, so the
   * subscription is never disposed here.
   */
  @SuppressLint("CheckResult")
  private fun bindClick(
    binding: ViewHolderAutoCompletePodcastBinding,
    presenter: PodcastSuggestPresenter
  ) {
    binding.root.throttleClicks()
      .subscribe { presenter.onItemClick() }
  }
}
