/*
 * Builds a card presenter from a binding and wires the view's input to it. Root clicks call
 * onPodcastClick, and a read-state handler drives onExposed through a delayed timer. The presenter
 * is returned unbound, so bind must follow before clicks or exposure do anything.
 */
package io.belvinor.android.podcast.app.podcastcard.view

import com.jakewharton.rxbinding3.view.clicks
import android.annotation.SuppressLint
import io.belvinor.android.podcast.app.binding.OwnedPodcastBinding
import io.belvinor.android.podcast.app.podcastcard.contract.PodcastCardPresenter
import io.belvinor.android.podcast.app.podcastcard.presenter.PodcastCardPresenterImpl
import io.belvinor.android.podcast.utils.view.stripe.StripeDrawable
import io.belvinor.android.widget.markread.DelayedFocusTimer
import io.belvinor.android.widget.markread.getReadStateHandler

class PodcastCardBinder {

  fun createPresenter(binding: OwnedPodcastBinding): PodcastCardPresenter {
    val view = PodcastCardViewImpl(binding)
    val presenter: PodcastCardPresenter = PodcastCardPresenterImpl(view)
    // The background and listeners are set after the view and presenter exist, so the handlers can
    // capture the presenter.
    applyBackground(binding)
    bindClick(binding, presenter)
    bindScaleEffect(binding, presenter)
    return presenter
  }

  @SuppressLint("CheckResult")
  private fun bindClick(binding: OwnedPodcastBinding, presenter: PodcastCardPresenter) {
    // root view clicks, subscribed without disposal
    binding.root.clicks().subscribe { presenter.onPodcastClick() }
  }

  private fun applyBackground(binding: OwnedPodcastBinding) {
    binding.bg.background = StripeDrawable()
  }

  private fun bindScaleEffect(binding: OwnedPodcastBinding, presenter: PodcastCardPresenter) {
    val focusHandler = binding.root.getReadStateHandler()
    // Both thresholds are 0.9. The handler uses them to decide when the card counts as read.
    focusHandler.setValidRatios(0.9f to 0.9f)
    // The timer gets every focus change from the handler and calls onExposed under its delay of
    // 300.
    val timer = DelayedFocusTimer(300L) {
      presenter.onExposed()
    }
    focusHandler.setReadListener(timer::onFocusChange)
  }
}
