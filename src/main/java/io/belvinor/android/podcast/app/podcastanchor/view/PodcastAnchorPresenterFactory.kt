/*
 * Wires an anchors binding to a presenter by wrapping it in the view implementation, so callers
 * only see the update listener.
 */
package io.belvinor.android.podcast.app.podcastanchor.view

import io.belvinor.android.podcast.app.binding.AnchorsBinding
import io.belvinor.android.podcast.app.podcastanchor.listener.PodcastUpdateListener
import io.belvinor.android.podcast.app.podcastanchor.presenter.PodcastUpdatePresenter

class PodcastAnchorPresenterFactory {

  fun createPresenter(binding: AnchorsBinding): PodcastUpdateListener {
    return PodcastUpdatePresenter(PodcastAnchorViewImpl(binding))
  }
}
