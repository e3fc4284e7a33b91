/*
 * Drives a cover row by sliding the cover image through its horizontal bias, fading the title,
 * time and cover, and setting the progress bar's end margin. sizeRatio is the smallest bias the
 * cover may take. It comes from the shared FloatHolder or is measured on the first layout pass.
 * setSpeed runs an entry animation, showLoading jumps straight to the shown state, and hideCover
 * resets everything to hidden.
 */
package io.belvinor.android.podcast.app.cover

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.MileageBinding
import io.belvinor.android.podcast.app.mileage.presenter2.FloatHolder
import io.belvinor.android.podcast.app.playback.contract.PlaybackView
import io.belvinor.android.podcast.glide.roundRectPlaceholder
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.animation.Interpolators
import io.belvinor.android.sdk.glide.load2
import io.belvinor.android.sdk.ktx.res.ColorUtils
import io.belvinor.android.sdk.ktx.dimen.DimenUtils
import io.belvinor.android.sdk.ktx.graphics.withAlpha

class CoverView(
  private val binding: MileageBinding,
  private val sizeSharePresenter: FloatHolder
) : PlaybackView {
  private val coverImage = binding.ivPod
  private val titleView = binding.tvPodTitle
  private val timeView = binding.tvTime
  private val progressView = binding.progressView
  private val minRightSpace = binding.minRightSpace
  /**
   * Stays 0 until it is known, so scaleByRatio passes values through unchanged until then.
   */
  private var sizeRatio = 0.0f
  /**
   * Keeps the set started by the latest setSpeed so that showLoading can end it.
   */
  private var animatorSet: AnimatorSet? = null

  init {
    val storedRatio = sizeSharePresenter.value
    storedRatio?.let { sizeRatio = it }
    if (storedRatio == null) {
      // No shared ratio yet: derive it once from the first layout pass.
      binding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
          view: View,
          left: Int,
          top: Int,
          right: Int,
          bottom: Int,
          oldLeft: Int,
          oldTop: Int,
          oldRight: Int,
          oldBottom: Int
        ) {
          view.removeOnLayoutChangeListener(this)
          // The listener is already removed, so a zero width here leaves the ratio unset for this
          // view and leaves the holder null.
          val w = binding.root.width.takeIf { it > 0 } ?: return
          val viewW = minRightSpace.width.takeIf { it > 0 }?.let { w - it } ?: return
          // For example, a 400px root with an 80px minRightSpace gives viewW 320. At density 2,
          // 32dp is 64px, and 64/320 gives 0.2. A viewW below 32dp, or a negative one, is clamped
          // into 0..1.
          val sizeRatio =
            (DimenUtils.dpToPx(binding.getContext(), 32) * 1f / viewW).coerceIn(0.0f, 1.0f)
          this@CoverView.sizeRatio = sizeRatio
          // Stores the ratio in the holder so that later CoverViews sharing it skip this
          // measurement.
          sizeSharePresenter.value = sizeRatio
        }
      })
    }
    setProgressColor(
        ColorUtils.getColor(binding.getContext(), R.color.default_theme_color)
    )
  }

  /**
   * With sizeRatio 0.2, a volume of 0.1 becomes 0.2, while a volume of 0.7 stays 0.7.
   */
  private fun scaleByRatio(volume: Float) = volume.coerceAtLeast(sizeRatio)

  override fun setSpeed(speed: Float, startDelay: Int) {
    val titleAnimatorAlpha = ObjectAnimator.ofFloat(
      titleView, "alpha",
      0.0f, 1f
    )
    titleAnimatorAlpha.duration = 200
    titleAnimatorAlpha.startDelay = 400
    val timeViewAnimatorAlpha = ObjectAnimator.ofFloat(
      timeView, "alpha",
      0.0f, 1f
    )
    timeViewAnimatorAlpha.duration = 200
    timeViewAnimatorAlpha.startDelay = 400
    val coverAnimatorAlpha = ObjectAnimator.ofFloat(
      coverImage, "alpha",
      0.0f, 1f
    )
    coverAnimatorAlpha.duration = 500
    // Despite its name, this animates the bias from 0 to the clamped speed rather than a width.
    val coverAnimatorWidth = ValueAnimator.ofFloat(
      0.0f, scaleByRatio(speed)
    )
    coverAnimatorWidth.interpolator = Interpolators.easeOutCut
    coverAnimatorWidth.duration = 500
    coverAnimatorWidth.addUpdateListener { valueAnimator: ValueAnimator ->
      val scale = valueAnimator.animatedValue as Float
      applyHorizontalBias(scale)
    }
    val animatorSet = AnimatorSet()
    animatorSet.playTogether(
        titleAnimatorAlpha, timeViewAnimatorAlpha, coverAnimatorAlpha, coverAnimatorWidth
    )
    // The delay applies to the whole set. The text alphas then wait a further 400ms, so they fade
    // in during 400–600ms while the cover runs from 0 to 500ms.
    animatorSet.startDelay = startDelay.toLong()
    animatorSet.addListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animator: Animator) {}
      // Restores the 18dp margin only on end and not on cancel. AnimatorSet.end() also reaches
      // this callback.
      override fun onAnimationEnd(animator: Animator) {
        updateEndMargin(false)
      }

      override fun onAnimationCancel(animator: Animator) {}
      override fun onAnimationRepeat(animator: Animator) {}
    })
    animatorSet.start()
    this.animatorSet = animatorSet
  }

  override fun setProgressColor(posColor: Int) {
    progressView.setBackgroundColor(
        posColor.withAlpha(0.2f)
    )

  }

  override fun setProgress(volume: Float) {
    applyHorizontalBias(
        scaleByRatio(volume)
    )
  }

  override fun setCover(url: String?) {
    coverImage.load2<Bitmap>(url) {
      roundRectPlaceholder(coverImage.context)
    }
  }

  override fun showLoading() {
    titleView.alpha = 1f
    timeView.alpha = 1f
    coverImage.alpha = 1f
    updateEndMargin(false)
    // end() jumps every animator to its final value, so the bias lands at the target and
    // onAnimationEnd runs.
    this.animatorSet?.let {
      it.end()
      animatorSet = null
    }
  }

  override fun hideCover() {
    // A bias of 0 puts the cover at the start edge, below any sizeRatio.
    applyHorizontalBias(0f)
    titleView.alpha = 0f
    timeView.alpha = 0f
    coverImage.alpha = 0f
    updateEndMargin(true)
  }

  /**
   * The params are assigned back to the view so that the changed bias takes effect in layout.
   */
  private fun applyHorizontalBias(bias: Float) {
    val coverN = coverImage.layoutParams as ConstraintLayout.LayoutParams
    coverN.horizontalBias = bias
    coverImage.layoutParams = coverN
  }

  override fun setTitle(title: String, timeStr: String) {
    titleView.text = title
    timeView.text = timeStr
  }

  private fun updateEndMargin(hide: Boolean) {
    val params = progressView.layoutParams as ConstraintLayout.LayoutParams
    // The hidden state uses the wider 36dp end margin, and the shown state uses 18dp.
    val marginDp = if (hide) {
      36
    } else {
      18
    }
    params.marginEnd = DimenUtils.dpToPx(progressView.context, marginDp)
    progressView.layoutParams = params
  }

  companion object
}
