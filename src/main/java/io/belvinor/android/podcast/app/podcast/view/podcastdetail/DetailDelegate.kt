/*
 * Links one podcast model to whichever presenter the current view has, and either can be bound
 * first. bindModel only stores the model until a presenter exists, and bindView subscribes the
 * stored model. The single listener reads the presenter field when it fires, so it follows later
 * views. The other methods forward to the presenter and do nothing before bindView.
 */
package io.belvinor.android.podcast.app.podcast.view.podcastdetail

import io.belvinor.android.podcast.app.binding.NestedWebViewBinding
import io.belvinor.android.podcast.app.podlist.contract2.PodcastView
import io.belvinor.android.podcast.app.podcast.detail.contract.PodcastListenerSource

class DetailDelegate {

  private var presenter: PodcastView? = null
  private var model: PodcastListenerSource? = null
  private var subscribed: PodcastListenerSource? = null

  fun setResumed(resumed: Boolean) {
    presenter?.setSubscribeEnabled(resumed)
  }

  fun reload() {
    presenter?.showLoading()
  }

  fun bindModel(m: PodcastListenerSource) {
    model = m
    if (presenter != null) subscribe(m)
  }

  private fun subscribe(m: PodcastListenerSource) {
    // Identity check: binding the same model again, or calling bindView again, adds no second
    // listener.
    if (subscribed === m) return
    subscribed = m
    m.addPodcastLoadListener { presenter?.showPodcast(it) }
  }

  fun bindView(binding: NestedWebViewBinding) {
    // Each call creates a new presenter; the model gets one listener that forwards to the current
    // presenter.
    presenter = DetailWebPresenterFactory().createPresenter(binding)
    model?.let { subscribe(it) }
  }

  fun release() {
    presenter?.showError()
  }
}
