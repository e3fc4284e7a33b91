/*
 * Buffers visibility and destroy events from the fragment until bind builds a presenter with
 * FeedPageBuilder, then forwards them directly.
 */
package io.belvinor.android.podcast.app.subscribe.feed

import io.belvinor.android.podcast.app.binding.RefreshListBinding
import io.belvinor.android.podcast.app.episodelist.EpisodePresenter

class DiscoverBinder {
  private var presenter: EpisodePresenter? = null

  /**
   * Null means no event has arrived yet, and bind replays only values that were set.
   */
  private var destroyed: Boolean? = null
  private var visible: Boolean? = null

  fun setVisible(visible: Boolean) {
    this.visible = visible
    presenter?.showRefreshing(visible)
  }

  fun destroy() {
    destroyed = true
    presenter?.onDestroy()
  }

  fun refreshPresenter() {
    // Does nothing before bind has created a presenter.
    presenter?.start()
  }

  // Replays the visibility and destroy state that arrived before the view was bound
  fun bind(binding: RefreshListBinding) {
    FeedPageBuilder().build(binding)
      .also { presenter ->
        visible?.let { presenter.showRefreshing(it) }
        if (destroyed == true) {
          presenter.onDestroy()
        }
        this.presenter = presenter
      }
  }
}
