/*
 * Assembles a recommended-podcast card by building PodcastViewImpl and RecommendPodcastPresenter
 * from the binding and the home presenter. It then routes subscribe-button clicks to
 * toggleSubscribe and whole-card clicks to onPodcastClick.
 */
package io.belvinor.android.podcast.app.recommend.view

import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.PodRecomItemBinding
import io.belvinor.android.podcast.app.recommend.contract.PodcastPresenter
import io.belvinor.android.podcast.app.feature.podcast.recommend.presenter.RecommendPodcastPresenter
import io.belvinor.android.podcast.app.podlist.contract2.HomePresenter
import io.belvinor.android.podcast.utils.rxbinding.clickEvents
import io.belvinor.android.podcast.utils.rxbinding.performHaptic

class RecommendViewFactory {

  fun create(
      binding: PodRecomItemBinding,
      presenter: HomePresenter
  ): PodcastPresenter {
    val view = PodcastViewImpl(binding)
    return RecommendPodcastPresenter(view, presenter)
        .also { bindListeners(binding, it) }
  }

  private fun bindListeners(binding: PodRecomItemBinding, presenter: PodcastPresenter) {
    binding.subscribeButton
        .clicks()
        .doOnNext { onSubscribeButtonClick(presenter, binding) }
        .subscribe()

    binding.clickEvents()
        .doOnNext { onPodcastCardClick(presenter) }
        .subscribe()
  }

  private fun onSubscribeButtonClick(
      presenter: PodcastPresenter,
      binding: PodRecomItemBinding
  ) {
    // Haptic feedback fires only when the toggle returns true, that is, when the podcast becomes
    // subscribed. Unsubscribing, or having no podcast bound, gives no feedback.
    if (presenter.toggleSubscribe()) {
      binding.performHaptic()
    }
  }

  private fun onPodcastCardClick(presenter: PodcastPresenter) {
    presenter.onPodcastClick()
  }
}
