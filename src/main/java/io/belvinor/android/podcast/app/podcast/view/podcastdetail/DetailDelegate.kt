package io.belvinor.android.podcast.app.podcast.view.podcastdetail

import io.belvinor.android.podcast.app.binding.NestedWebViewBinding
import io.belvinor.android.podcast.app.podlist.contract2.PodcastView
import io.belvinor.android.podcast.app.podcast.detail.contract.PodcastListenerSource

class DetailDelegate {

  /**
   * Both stay null until bound; before bindView every call here is a no-op.
   */
  private var presenter: PodcastView? = null
  private var model: PodcastListenerSource? = null

  fun setResumed(resumed: Boolean) {
    presenter?.setSubscribeEnabled(resumed)
  }

  fun reload() {
    presenter?.showLoading()
  }

  fun bindModel(m: PodcastListenerSource) {
    model = m
    // This subscribes only when the view already exists; otherwise bindView subscribes once it
    // runs.
    presenter?.let { m.addPodcastLoadListener(it::showPodcast) }
  }

  fun bindView(binding: NestedWebViewBinding) {
    // Each call creates a new presenter and adds a new listener to the model.
    presenter = DetailWebPresenterFactory().createPresenter(binding).also { p ->
      model?.addPodcastLoadListener { p.showPodcast(it) }
    }
  }

  fun release() {
    presenter?.showError()
  }
}
