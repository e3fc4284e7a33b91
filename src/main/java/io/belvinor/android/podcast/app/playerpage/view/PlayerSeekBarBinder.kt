/*
 * Builds a PlayerSeekBarView, wraps it with the given presenter in a PlayerSliderPresenter, and
 * sends touches on seekBarHandler through a SeekTouchListener to that wrapper, then returns the
 * view.
 */
package io.belvinor.android.podcast.app.playerpage.view

import android.annotation.SuppressLint
import io.belvinor.android.podcast.app.binding.PlayerBinding
import io.belvinor.android.podcast.app.playerpage.contract.ClapPresenter
import io.belvinor.android.podcast.app.playerpage.contract.SeekView2
import io.belvinor.android.podcast.app.playback.ui.PlayerSliderPresenter

class PlayerSeekBarBinder {

  /**
   * Silences the lint check that is raised when a touch listener is set on a view.
   */
  @SuppressLint("ClickableViewAccessibility")
  private fun bindTouch(binding: PlayerBinding, seekView: SeekView2) {
    binding.seekBarHandler.setOnTouchListener(
      SeekTouchListener(seekView)
    )
  }

  fun create(binding: PlayerBinding, presenter: ClapPresenter): PlayerSeekBarView {
    val view = PlayerSeekBarView(binding)
    val seekView = PlayerSliderPresenter(presenter, view)
    bindTouch(binding, seekView)
    return view
  }
}
