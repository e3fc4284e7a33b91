/*
 * Implements ClapView over views from PlayerBinding: a claps thermal map view takes colour, ranges
 * and column data, and two Lottie views show the like effect. Calls are forwarded to those views;
 * setClapColor also attaches colour-filter callbacks to named Lottie layers, and showClapDone
 * plays the button animation and a one-shot overlay.
 */
package io.belvinor.android.podcast.app.playerpage.view

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.PlayerBinding
import io.belvinor.android.podcast.app.playerpage.contract.ClapView
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.utils.format.showToast
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.playOnceAndHide
import kotlin.Pair

class PlayerPageViewImpl(
  private val binding: PlayerBinding
) : ClapView {
  private val clapRenderView = binding.clapsThermalMapView
  private val likeButton: LottieAnimationView = binding.ltLikeBtn
  private val likeAnimationView = binding.ltLike

  override fun setClapColor(color: Int) {
    // The same ARGB colour also tints both Lottie layers below.
    clapRenderView.setSelectedColor(color)

    likeAnimationView.run {
      // SRC_ATOP keeps the ring stroke's alpha and replaces its colour with this one.
      addValueCallback(
        /* keyPath = */ KeyPath("ring", "Group 1", "Stroke 1"),
        /* property = */ LottieProperty.COLOR_FILTER,
        /* callback = */ SimpleLottieValueCallback<ColorFilter> { ringFilter(color, it) }
      )
      // The key path must match the layer, group and fill names inside the animation or this
      // callback applies to nothing.
      addValueCallback(
        /* keyPath = */ KeyPath("bg", "Group 5", "Fill 1"),
        /* property = */ LottieProperty.COLOR_FILTER,
        /* callback = */ SimpleLottieValueCallback<ColorFilter> { bgFilter(color, it) }
      )
    }
  }

  override fun setRange(selfMax: Float, mean: Float) {
    // setRange forwards to the view's setValidRange, while setBounds below forwards to the view's
    // setRange; the names do not line up.
    clapRenderView.setValidRange(selfMax, mean)
  }

  override fun setColumns(columns: List<Float>, marks: Set<Int>) {
    // Column values and marks are passed through unchanged.
    clapRenderView.setColumnData(columns, marks)
  }

  override fun showToast(msg: String?) {
    // A null message is shown as an empty string.
    binding.getContext().showToast(msg.orEmpty())
  }

  override fun showClapDone() {
    likeButton.playAnimation()
    // The overlay animation plays once and then hides, while the button plays its own animation.
    likeAnimationView.playOnceAndHide()
  }

  /**
   * Recomputed from the binding's root each time it is read.
   */
  override val pageNames: Pair<PageName, PageName> get() = binding.getRootPageNames()

  override fun setBounds(upper: Float, lower: Float) {
    // The upper bound is passed first, then the lower.
    clapRenderView.setRange(upper, lower)
  }

  /**
   * Lottie calls this for each frame value; it returns a new SRC_ATOP filter in the given colour
   * each time.
   */
  private fun ringFilter(color: Int, frameInfo: LottieFrameInfo<ColorFilter>): ColorFilter {
    return PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
  }

  private fun bgFilter(color: Int, frameInfo: LottieFrameInfo<ColorFilter>): ColorFilter {
    return PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
  }
}
