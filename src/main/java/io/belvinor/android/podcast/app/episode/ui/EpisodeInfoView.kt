/*
 * Fills the cover, info and title views taken from a TitleViewHolder: it loads a rounded cover
 * image, sets info text with an optional extra part, and builds the title's slices. Every view
 * except the slice text may be null, so each method skips any view that is absent.
 */
package io.belvinor.android.podcast.app.episode.ui

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.podcast.cosmos.R
import io.belvinor.android.podcast.utils.view.addSpacer
import io.belvinor.android.podcast.utils.view.measureWidth
import io.belvinor.android.sdk.glide.load
import io.belvinor.android.sdk.glide.transform.RoundedCornersTransformation
import io.belvinor.android.sdk.ktx.dimen.dpToPx
import io.belvinor.android.sdk.ktx.dimen.dimenToPx as getDimension
import io.belvinor.android.sdk.ktx.view.resetAlpha
import io.belvinor.android.sdk.ktx.view.viewIf
import io.belvinor.android.widget.slicetext.SliceTextView
import io.belvinor.android.widget.slicetext.builder.SliceBuilder

class EpisodeInfoView(viewWrapper: TitleViewHolder) {

  private val coverImage: ImageView? = viewWrapper.ivIcon
  private val sliceText: SliceTextView = viewWrapper.stvTitle
  private val infoText: TextView? = viewWrapper.tvInfo1
  private val anchorView: TextView? = viewWrapper.tvInfo2
  private val separatorView: TextView? = viewWrapper.tvInfo3
  private val extraText: TextView? = viewWrapper.tvInfo4

  fun loadCover(url: String?) {
    // Without a cover view there is nothing to load, so the call does nothing.
    coverImage ?: return
    // Restores full opacity and stops any running animation before loading, so a reused view does
    // not keep state from an earlier bind.
    coverImage.resetAlpha(1F)
    coverImage.clearAnimation()
    coverImage.load(url) {
      val radius = coverImage.context.getDimension(R.dimen.utils_default_corner_radius)
      transform(RoundedCornersTransformation(radius))
      placeholder(R.drawable.placeholder_corner_3)
    }
  }

  fun setInfo(info: String, extra: String?) {
    infoText?.text = info
    // The separator shows only when extra has non-blank text, and the extra view's text is set and
    // laid out again only under the same condition.
    separatorView?.isVisible = !extra.isNullOrBlank()
    extraText?.viewIf { !extra.isNullOrBlank() }?.run {
      text = extra
      requestLayout()
    }
  }

  fun setSliceText(withExtra: Boolean = false, block: SliceBuilder.() -> Unit) {
    val builder = SliceBuilder(sliceText)
    block(builder)
    var slices = builder.getSlices()
    if (withExtra) {
      // Leading spacer keeps the slices clear of the anchor view.
      val spacerBuilder = SliceBuilder(sliceText)
      // The spacer width is the anchor's measured width plus 4 dp, or 0 with no anchor; for
      // example, a 60 px anchor at density 2 gives 60 + 8 = 68 px.
      val spacer = anchorView?.run {
        measureWidth() + context.dpToPx(4)
      } ?: 0
      spacerBuilder.addSpacer(spacer)
      // The spacer's slices are placed first in the combined list.
      slices = spacerBuilder.getSlices() + slices
    }
    sliceText.setSlices(slices)
  }
}
