/*
 * Renders a recommended-podcast card from its binding: cover image, title, author and a subscribe
 * animation. The animation's colours depend on both the theme colour and the subscribed flag.
 * setSubscribed jumps the animation to a fixed progress, while animateSubscribe plays the half
 * that matches the change. The animation is cancelled when the binding reports detachment.
 */
package io.belvinor.android.podcast.app.recommend.view

import android.graphics.Bitmap
import android.graphics.Color
import app.podcast.cosmos.R
import router.startRouter
import io.belvinor.android.podcast.app.binding.PodRecomItemBinding
import io.belvinor.android.podcast.app.recommend.contract.PodcastView
import io.belvinor.android.podcast.app.track.PageTrackable
import io.belvinor.android.podcast.app.track.ViewPageTrackable
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.rxbinding.detachEvents
import io.belvinor.android.podcast.utils.view.applyTint
import io.belvinor.android.podcast.utils.view.playIfNotAnimating
import io.belvinor.android.podcast.utils.view.playSegment
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds.applyOvalColor
import io.belvinor.android.sdk.glide.load2
import io.belvinor.android.sdk.glide.transform.RoundedCornersTransformation
import io.belvinor.android.sdk.ktx.res.ColorUtils
import io.belvinor.android.sdk.ktx.dimen.DimenUtils

class PodcastViewImpl(binding: PodRecomItemBinding) : PodcastView {

  private val coverView = binding.picView
  private val titleView = binding.titleText
  private val authorView = binding.authorText
  private val subscribeAnim = binding.subscribeAnimation

  /**
   * Starts as the default theme colour until setThemeColor supplies the page's colour.
   */
  private var themeColor = ColorUtils.getColor(binding.context, R.color.default_theme_color)

  private var subscribed = false

  init {
    binding.detachEvents()
      .doOnNext { onBindingDetached() }
      .subscribe()
  }

  /**
   * Built from the subscribe animation view, so page tracking is resolved from where that view
   * sits.
   */
  override val pageInfoGetter: PageTrackable = ViewPageTrackable(subscribeAnim)

  override fun loadCover(path: String?) {
    coverView.load2<Bitmap>(path) {
      placeholder(R.drawable.placeholder_corner_3)
      transform(RoundedCornersTransformation(DimenUtils.dpToPx(coverView.context, 3)))
    }
  }

  override fun showCover(path: String) {
    coverView.context.startRouter(path)
  }

  override fun setThemeColor(color: Int) {
    themeColor = color
    updateSubscribeColors()
  }

  override fun setTitleAndAuthor(title: String, authorName: String) {
    titleView.text = title
    authorView.text = authorName
  }

  override fun setSubscribed(subscribed: Boolean) {
    this.subscribed = subscribed
    // Progress 0.5 stands for subscribed and 0 for unsubscribed, matching the boundaries of the
    // segments in animateSubscribe.
    subscribeAnim.playIfNotAnimating(if (subscribed) 0.5f else 0f)
    updateSubscribeColors()
  }

  override fun animateSubscribe(subscribed: Boolean) {
    // Subscribing plays the segment 0f to 0.5f, and unsubscribing plays 0.5f to 1f.
    val start = if (subscribed) 0f else 0.5f
    val end = start + 0.5f
    subscribeAnim.playSegment(start, end)
  }

  private fun onBindingDetached() {
    subscribeAnim.cancelAnimation()
  }

  /**
   * Colours swap with the flag: subscribed gives a white oval tinted with the theme colour, and
   * unsubscribed gives a theme-coloured oval tinted white.
   */
  private fun updateSubscribeColors() {
    applyOvalColor(subscribeAnim, if (subscribed) Color.WHITE else themeColor)
    subscribeAnim.applyTint(if (subscribed) themeColor else Color.WHITE)
  }
}
