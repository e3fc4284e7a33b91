/*
 * Wires a discover-card binding to a new EpisodePresenter backed by an EpisodeCommentView and
 * returns it as EpisodeControls, so the caller can hand it a picker through playEpisode. Card
 * click, comment click, podcast image click and the focus observer each map to one presenter
 * method.
 */
package io.belvinor.android.podcast.app.episode.view2

import io.belvinor.android.podcast.app.binding.DiscoverPickerViewHolderBinding
import io.belvinor.android.podcast.app.episode.view.EpisodeControls
import io.belvinor.android.podcast.app.episode.presenter2.EpisodePresenter
import io.belvinor.android.podcast.app.ui.tabcard.TabCardDrawable
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.view.decoration.observeFocus
import com.jakewharton.rxbinding3.view.clicks

class EpisodeViewBinder {

  private fun DiscoverPickerViewHolderBinding.setupBackground() {
    commentLayout.background = TabCardDrawable(context)
  }

  private fun DiscoverPickerViewHolderBinding.setupPressAnimation(presenter: EpisodeControls) {
    // Whenever observeFocus invokes this callback, stop reports the content view, which the
    // presenter limits to once per wrapper.
    root.observeFocus(0.6f to 0.6f) {
      presenter.stop()
    }
  }

  private fun DiscoverPickerViewHolderBinding.setupListener(presenter: EpisodeControls) {
    root.clicks().doOnNext { presenter.reset() }.subscribe()
    commentText.clicks().doOnNext {
      // fall back to the card's own click when the comment could not be opened
      if (presenter.isPlaying().not()) {
        root.performClick()
      }
    }.subscribe()
    podImage.clicks().doOnNext { presenter.start() }.subscribe()
  }

  /**
   * The returned presenter has no picker yet, so every wired click does nothing until playEpisode
   * runs.
   */
  fun bind(binding: DiscoverPickerViewHolderBinding): EpisodeControls {
    binding.setupBackground()
    val commentView = EpisodeCommentView(binding)
    val presenter = EpisodePresenter(commentView)

    binding.setupListener(presenter)
    binding.setupPressAnimation(presenter)
    return presenter
  }
}
