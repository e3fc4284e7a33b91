/*
 * Builds a DetailWebPresenter for the binding, wraps it in a PodcastDescriptionPresenter and
 * returns the wrapper as the PodcastView.
 */
package io.belvinor.android.podcast.app.podcast.view.podcastdetail

import io.belvinor.android.podcast.app.binding.NestedWebViewBinding
import io.belvinor.android.podcast.app.podlist.contract2.PodcastView
import io.belvinor.android.podcast.app.subscribeguide2.PodcastDescriptionPresenter

class DetailWebPresenterFactory {

  fun createPresenter(binding: NestedWebViewBinding): PodcastView = DetailWebPresenter(binding)
      .let { PodcastDescriptionPresenter(it) }
}
