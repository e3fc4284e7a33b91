/*
 * Android view side of the card. It holds the binding's child views, renders the values the
 * presenter passes in, and answers its tracking and navigation requests. The dark colour is
 * blended into backgrounds and used as the text and icon tint. Page info for tracking comes from
 * the content container. Navigation goes through the router using the title view's context.
 * Compact mode only changes the container's size and right margin.
 */
package io.belvinor.android.podcast.app.podcastcard.view

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.OwnedPodcastBinding
import io.belvinor.android.podcast.app.podcastcard.contract.PodcastCardView
import io.belvinor.android.podcast.app.singleton.event.getPageInfoOfView
import io.belvinor.android.podcast.app.track.ViewPageTrackable
import io.belvinor.android.podcast.glide.roundRect
import io.belvinor.android.podcast.utils.track.pageinfo.PageInfo2
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds.roundRectFillAttr as solidBackground
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius
import io.belvinor.android.sdk.glide.load2
import io.belvinor.android.sdk.ktx.graphics.withAlpha as opacity
import io.belvinor.android.sdk.ktx.content.color
import io.belvinor.android.sdk.ktx.dimen.dpToPx as dpInt
import io.belvinor.android.sdk.ktx.view.updateSize as setLayoutSize
import io.belvinor.android.sdk.ktx.view.updateMargins
import io.belvinor.android.sdk.ktx.view.visibleIf
import router.startRouter

class PodcastCardViewImpl(binding: OwnedPodcastBinding) : PodcastCardView {

  /**
   * This tracking helper is attached to the same content container that supplies page info and
   * gets resized.
   */
  override val pageHelper = ViewPageTrackable(binding.content)

  private val coverView: ImageView = binding.image
  private val titleView: TextView = binding.title
  private val subtitleView: TextView = binding.subtitle
  private val layContainer: FrameLayout = binding.content

  private val buyBadgeView: ImageView = binding.buyBadge

  private val pilotView: TextView = binding.pilot

  override fun onPodcastClick(): PageInfo2? {
    return layContainer.getPageInfoOfView()
  }

  override fun openPath(path: String) {
    titleView.context.startRouter(path = path)
  }

  override fun showCardInfo(
    title: String,
    isPay: Boolean,
    hasPilot: Boolean,
    lightColor: Int,
    darkColor: Int
  ) {
    buyBadgeView.isVisible = isPay
    // Styling runs only when visibleIf returns non-null, because ?.apply skips it otherwise.
    pilotView.visibleIf { hasPilot }?.apply {
      withDefaultCornerRadius(
        solidBackground(ColorUtils.compositeColors(context.color(R.color.c_white_ar80), darkColor))
      ).applyTo(this)
      setTextColor(darkColor)
    }
    titleView.text = title
  }

  override fun loadCover(imageUrl: String) {
    coverView.load2(imageUrl) {
      // Corners are rounded with 2 passed to roundRect. An empty URL is still handed to load2.
      roundRect(coverView.context, 2)
    }
  }

  @SuppressLint("SetTextI18n")
  override fun setLatestEpisode(episode: Int) {
    // The episode count is inserted into a fixed escaped template and written as is, including
    // zero.
    subtitleView.text = "\u66f4\u65b0\u81f3\u7b2c${episode}\u671f"
  }

  override fun applyStyle(
    lightColor: Int,
    darkColor: Int,
    compact: Boolean
  ) {
    // Tints the title's compound drawables with darkColor in every state.
    TextViewCompat.setCompoundDrawableTintList(titleView, ColorStateList.valueOf(darkColor))

    // bg
    withDefaultCornerRadius(
      solidBackground(
        ColorUtils.compositeColors(layContainer.context.color(R.color.c_white_ar85), darkColor.opacity(0.6f))
      )
    ).applyTo(layContainer)

    // Compact cards fill the parent. Otherwise the size is 226 dp converted to pixels.
    layContainer.setLayoutSize(
      if (compact) MATCH_PARENT
      else layContainer.context.dpInt(226)
    )
    // The right margin is 0 when compact and 8 dp otherwise, which spaces out the fixed-size
    // cards.
    layContainer.updateMargins(right = if (compact) 0 else layContainer.context.dpInt(8))
  }
}
