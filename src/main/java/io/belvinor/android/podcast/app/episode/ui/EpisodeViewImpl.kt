/*
 * Implements EpisodeDetailView over an EpisodeViewWrapper. Presenter calls go to one of three
 * places: an EpisodeInfoView built from the wrapper's helper (cover, info text, info slices), the
 * wrapper's optional text views, or the PlayOrBuyView that handles play, buy and episode binding.
 * setTextColor stores the color, and applyTextColor reuses it, so later calls keep the chosen
 * color on the duration view. Page tracking comes from a ViewPageTrackable on the root view.
 */
package io.belvinor.android.podcast.app.episode.ui

import android.view.View
import androidx.core.view.isVisible
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeDetailView
import io.belvinor.android.podcast.app.playback.state.PlayerMode
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.track.PageTrackable
import io.belvinor.android.podcast.app.track.ViewPageTrackable
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.view.attachedState
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds.roundRectFillAttr
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius as shapeAttrs
import io.belvinor.android.sdk.ktx.graphics.withAlpha
import io.belvinor.android.sdk.ktx.content.getColorCompat
import io.belvinor.android.sdk.ktx.view.viewIf
import io.belvinor.android.widget.slicetext.builder.SliceBuilder
import io.belvinor.android.widget.slicetext.builder.buildSlices
import io.reactivex.Observable
import router.startRouter

class EpisodeViewImpl(private val viewWrapper: EpisodeViewWrapper) :
  EpisodeDetailView {

  /**
   * Holds the last color from setTextColor. While it is null, applyTextColor falls back to a fixed
   * resource color for the fill and leaves the text color unchanged.
   */
  private var textColor: Int? = null

  private val infoHelper = EpisodeInfoView(viewWrapper.helper)

  private val durationView = viewWrapper.durationText
  private val divider = viewWrapper.dateText
  private val titleView = viewWrapper.descText
  private val playCountView = viewWrapper.likeText
  private val commentCountView = viewWrapper.trialText
  private val tagView = viewWrapper.badgeText
  private val playOrBuyView = viewWrapper.vPlay

  private val playHelper: PageTrackable = ViewPageTrackable(viewWrapper.rootView)

  override fun setInfo(info: String, extra: String?) = infoHelper.setInfo(info, extra)

  override fun openPath(path: String) {
    viewWrapper.context.startRouter(path)
  }

  override val pageInfoGetter: PageTrackable get() = playHelper

  override fun setCover(url: String?) = infoHelper.loadCover(url)

  override fun applyToRoot(block: (View) -> Unit) = block(viewWrapper.rootView)

  override fun playIfNotPlaying() = playOrBuyView.playIfNotPlaying()

  override fun setTextColor(color: Int) {
    textColor = color

    // Reapplies the color at once, using the duration view's current visibility as the
    // hasCorePurchase flag.
    durationView?.let { applyTextColor(it.isVisible) }
  }

  override fun applyTextColor(hasCorePurchase: Boolean) {
    // When hasCorePurchase is true, the duration view gets a rounded fill of the stored color at
    // alpha 0.1, or of the resource color if no color has been set yet.
    durationView?.viewIf { hasCorePurchase }?.let {
      shapeAttrs(
        roundRectFillAttr(
          textColor?.withAlpha(0.1f)
            ?: viewWrapper.context.getColorCompat(R.color.c_bright_cyan_ar10)
        )
      ).applyTo(it)
    }
    // The text color is applied whether or not the background was.
    textColor?.let { durationView?.setTextColor(it) }
  }

  override fun performBuy() = playOrBuyView.performBuy()

  override fun observeAttached(): Observable<Boolean> = viewWrapper.rootView.attachedState()

  override fun bindEpisode(wrapper: EpisodeWrapper, onTrackInfo: ((EventEditor) -> Unit)?) {
    playOrBuyView.bindEpisode(wrapper)
    // A null onTrackInfo leaves any block set earlier on the play view unchanged.
    if (onTrackInfo != null) playOrBuyView.setTrackInfoBlock(onTrackInfo)
  }

  override fun setCounts(playCountStr: String, commentCountStr: String) {
    playCountView?.text = playCountStr
    commentCountView?.text = commentCountStr
  }

  override fun setDividerVisible(visible: Boolean) {
    divider?.isVisible = visible
  }

  override fun setTitleSlices(block: SliceBuilder.() -> Unit) {
    titleView?.buildSlices(block)
  }

  override fun setSliceText(withExtra: Boolean, block: SliceBuilder.() -> Unit) {
    infoHelper.setSliceText(withExtra, block)
  }

  /**
   * Only stores the mode and callback on the play view; nothing plays here.
   */
  override fun setPlayControl(ctrlPlayerMode: PlayerMode, onPlayCallback: () -> Unit) {
    playOrBuyView.run {
      this.ctrlPlayerMode = ctrlPlayerMode
      this.onPlayCallback = onPlayCallback
    }
  }

  override fun setTitleVisible(visible: Boolean) {
    titleView?.isVisible = visible
  }

  /**
   * tagView is the wrapper's badgeText, which both secondary wrapper constructors leave null, so
   * for those wrappers this call has no effect.
   */
  override fun setTagText(tag: String?) {
    tagView?.text = tag
  }
}
