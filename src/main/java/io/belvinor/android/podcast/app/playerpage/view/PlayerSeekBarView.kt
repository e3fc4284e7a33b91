/*
 * Shows seek bar state by setting ConstraintLayout horizontal bias on views from PlayerBinding,
 * with each ratio measured against clapRenderView's width minus a 5dp inset on each side. setLevel
 * moves the shadow start and swaps its background, setVolumeLevel moves the bar and its pressed
 * overlay together, and setMute animates the pressed look.
 */
package io.belvinor.android.podcast.app.playerpage.view

import android.animation.Animator
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.PlayerBinding
import io.belvinor.android.podcast.app.playerpage.contract.VolumeView
import io.belvinor.android.podcast.app.singleton.event.getPageNamesOfView
import io.belvinor.android.sdk.ktx.dimen.dpToPx

class PlayerSeekBarView(binding: PlayerBinding) : VolumeView {

  private val clapRenderView = binding.clapsThermalMapView
  private val seekBar = binding.seekBar
  private val seekBarPressed = binding.seekBarPressed
  private val seekShadow = binding.seekShadow
  private val seekShadowStart = binding.seekShadowStart

  private val animators = mutableListOf<ViewPropertyAnimator>()

  private fun applyProgress(ratio: Float, fromVolume: Boolean, block: (Float) -> Unit) {
    val width = clapRenderView.width
    // A width of zero means the view has not been laid out yet, so no progress can be worked out.
    val progress = if (width > 0) ratio.computeProgress(width) else null

    if (progress != null) {
      block(progress)
    } else {
      (clapRenderView.takeIf { fromVolume })?.post {
        this.dispatchProgress(block, ratio)
      }
    }
  }

  // Maps the ratio onto the width minus a 5dp inset on each side
  private fun Float.computeProgress(width: Int): Float? {
    val inset = clapRenderView.context.dpToPx(5)
    // Example: with width 200px and inset 10px, ratio 0 gives 0.05, 0.5 gives 0.5 and 1 gives
    // 0.95, while -1 gives -0.85 and is rejected as null.
    val progress = (this * (width - inset * 2) + inset) / width
    return progress.takeIf { it in 0f..1f }
  }

  private fun dispatchProgress(block: (Float) -> Unit, ratio: Float) {
    val width = clapRenderView.width
    if (width > 0) ratio.computeProgress(width)?.let(block)
  }

  override val volumeState get() = seekBar.getPageNamesOfView()

  override fun setLevel(ratio: Float) {
    seekShadow.setBackgroundResource(
      if (ratio > 0f) {
        R.drawable.bg_player_seek_shadow_from_middle
      } else {
        R.drawable.bg_player_seek_shadow
      }
    )

    applyProgress(ratio, true) { progress ->
      seekShadowStart.updateLayoutParams<ConstraintLayout.LayoutParams> {
        // computeProgress maps ratio 0 to the inset rather than to 0, so zero is handled here to
        // pin the shadow start to the left edge.
        horizontalBias = if (ratio == 0f) 0f else progress
      }
    }
  }

  override fun setMute(pressed: Boolean) {
    // Cancels the previous press animations so they stop changing the same views while the new
    // ones run.
    animators.toList().forEach { it.cancel() }
    animators.clear()

    seekShadow
      .animate()
      .alpha(if (pressed) 1f else 0.3f)
      .setDuration(150)
      .also { it.start() }
      .also(animators::add)

    seekBarPressed
      .animate()
      .scaleX(if (pressed) 1f else 0.9f)
      .scaleY(if (pressed) 1f else 0.9f)
      .alpha(if (pressed) 1f else 0f)
      .setDuration(150)
      .setListener(PressedAnimatorListener(pressed, this))
      .also { it.start() }
      .also(animators::add)
  }

  override fun setVolumeLevel(ratio: Float) {
    applyProgress(ratio, false) { progress ->
      listOf(seekBar, seekBarPressed).forEach { view ->
        view.updateLayoutParams<ConstraintLayout.LayoutParams> {
          horizontalBias = progress
        }
      }
    }
  }

  private class PressedAnimatorListener(
    private val pressed: Boolean,
    private val view: PlayerSeekBarView,
  ) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
      if (!pressed) {
        view.run { seekBarPressed.visibility = View.GONE }
      }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    /**
     * The pressed view is shown when a press animation starts, and it is hidden only after an
     * unpress animation ends, so its fade-out can still be seen.
     */
    override fun onAnimationStart(animation: Animator) {
      if (pressed) {
        view.run { seekBarPressed.visibility = View.VISIBLE }
      }
    }
  }
}
