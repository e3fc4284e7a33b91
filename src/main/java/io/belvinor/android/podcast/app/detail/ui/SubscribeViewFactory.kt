/*
 * Builds a podcast card presenter from a view-holder binding by wrapping the binding in a
 * PodcastCardViewImpl and handing that view to a PodcastPresenterImpl.
 */
package io.belvinor.android.podcast.app.detail.ui

import io.belvinor.android.podcast.app.binding.ViewHolderPodCollBinding
import io.belvinor.android.podcast.app.detail.contract.PodcastPresenter
import io.belvinor.android.podcast.app.detail.presenter.PodcastPresenterImpl
import io.belvinor.android.podcast.utils.rxbinding.clickEvents

class SubscribeViewFactory {

  fun create(binding: ViewHolderPodCollBinding): PodcastPresenter {
    val view = PodcastCardViewImpl(binding)
    val presenter = PodcastPresenterImpl(view)
    // Clicks are wired only after the presenter exists, because each click on the binding is
    // forwarded to its onPodcastClick.
    bindClicks(binding, presenter)
    return presenter
  }

  private fun bindClicks(binding: ViewHolderPodCollBinding, presenter: PodcastPresenter) {
    binding.clickEvents()
      .doOnNext { onBindingClick(presenter) }
      .subscribe()
  }

  private fun onBindingClick(presenter: PodcastPresenter) {
    presenter.onPodcastClick()
  }
}
