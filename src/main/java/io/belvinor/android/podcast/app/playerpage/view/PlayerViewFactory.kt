/*
 * Builds a PlayerPageViewImpl and wires its input. Like-button clicks go through hapticClicks to
 * clap() on an EpisodePresenter that wraps the view and the given ClapPresenter. Range callbacks
 * from the claps thermal map move the curMark view.
 */
package io.belvinor.android.podcast.app.playerpage.view

import android.annotation.SuppressLint
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import io.belvinor.android.podcast.app.binding.PlayerBinding
import io.belvinor.android.podcast.app.playerpage.contract.ClapPresenter
import io.belvinor.android.podcast.app.playerpage.contract.Releasable
import io.belvinor.android.podcast.app.playback.ui.EpisodePresenter
import io.belvinor.android.podcast.utils.view.hapticClicks

class PlayerViewFactory {
  /**
   * Turns an (x, y) pair from the map view into curMark's start and top margins, truncating to
   * whole pixels: (12.7, 40.2) gives marginStart 12 and topMargin 40.
   */
  private class MarkPositionListener(
    private val binding: PlayerBinding
  ) : (Pair<Float, Float>) -> Unit {
    override fun invoke(position: Pair<Float, Float>) {
      updateMarkPosition(position)
    }

    private fun updateMarkPosition(pair: Pair<Float, Float>) {
      val (x, y) = pair
      binding.curMark.updateLayoutParams<ConstraintLayout.LayoutParams> {
        topMargin = y.toInt()
        marginStart = x.toInt()
      }
    }
  }

  @SuppressLint("CheckResult")
  private fun bindLikeButton(binding: PlayerBinding, presenter: Releasable) {
    binding.ltLikeBtn
      .hapticClicks()
      .subscribe { onLikeClick(presenter, it) }

    // A new listener bound to this binding replaces the map view's range listener.
    binding.clapsThermalMapView.setRangeListener(MarkPositionListener(binding))
  }

  private fun onLikeClick(presenter: Releasable, v: Unit) {
    presenter.clap()
  }

  fun createView(binding: PlayerBinding, presenter: ClapPresenter): PlayerPageViewImpl {
    val view = PlayerPageViewImpl(binding)
    // Every like click calls clap() on this EpisodePresenter.
    bindLikeButton(binding, EpisodePresenter(view, presenter))
    return view
  }
}
