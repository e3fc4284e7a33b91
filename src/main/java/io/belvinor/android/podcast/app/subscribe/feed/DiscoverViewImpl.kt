/*
 * Implements the player controls on a RefreshListBinding: list scrolling and refresh, action bar
 * and background visibility, header reset, and a bubble tip pointing at the station seek bar. The
 * tip works in two steps. requestTip marks a tip as pending and stores a listener.
 * showTipIfNeeded, called while a tip is pending, positions the bubble and fires that listener
 * once. hideTip clears the pending flag and hides the container.
 */
package io.belvinor.android.podcast.app.subscribe.feed

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.podcast.cosmos.R
import io.reactivex.Observable
import io.belvinor.android.podcast.app.binding.RefreshListBinding
import io.belvinor.android.podcast.app.episodelist.PlayerControls
import io.belvinor.android.podcast.app.episodelist.Reloadable
import io.belvinor.android.podcast.app.viewholder.station.view.widget.StationSeekBar
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.popuptip.PopupComputePosConfig
import io.belvinor.android.podcast.utils.popuptip.PopupStyleParam
import io.belvinor.android.podcast.utils.popuptip.PopupTipHelper
import io.belvinor.android.podcast.utils.popuptip.PopupTipPosition
import io.belvinor.android.podcast.utils.view.anim.gone
import io.belvinor.android.podcast.utils.view.anim.visible
import io.belvinor.android.podcast.utils.view.attachedState
import io.belvinor.android.podcast.widget.bubble.BubbleDrawable

class DiscoverViewImpl(
  private val binding: RefreshListBinding,
  private val discoverHeaderView: Reloadable,
) : PlayerControls {

  override fun scrollToTopAndRefresh() {
    binding.recyclerView.smoothScrollToPosition(0)
    binding.refreshLayout.startRefresh()
  }

  override fun setListVisible(visible: Boolean) {
    binding.recyclerView.setVisible(visible)
  }

  override fun setActionBarVisible(visible: Boolean) {
    // The action bar and the background are always given opposite visibility.
    if (visible) {
      binding.actionBar.visible()
      binding.background.gone()
    } else {
      binding.actionBar.gone()
      binding.background.visible()
    }
  }

  override fun resetHeader() {
    discoverHeaderView.reset()
  }

  override fun observeAttached(): Observable<Boolean> {
    return binding.root.attachedState()
  }

  private val tipContainer: FrameLayout = binding.tipContainer
  /**
   * Reused buffer for getLocationOnScreen, with x at index 0 and y at index 1.
   */
  private val location = IntArray(2)
  /**
   * Reused rect that is filled with the tip container's global visible bounds.
   */
  private val tipRect = Rect()

  private fun createTipView(context: Context, style: PopupStyleParam): View {
    val tip = PopupTipHelper.createContentView(context, context.getString(R.string.station_seek_tip), style)
    tip.background = BubbleDrawable(style.backgroundColor, style.cornerRadius, style.arrowWidth)
    return tip
  }

  private val tipStyle = PopupTipHelper.createStyle(binding.context, R.style.widget_PopupTipStyle_StationTip)

  /**
   * Its anchor and container rect are overwritten on every showTipIfNeeded call.
   */
  private val tipPopup = PopupComputePosConfig.create(tipStyle, 0, 0, Rect())

  /**
   * True from requestTip until hideTip, and means a tip is wanted, not that it is visible.
   */
  private var tipShown: Boolean = false

  /**
   * Set to null after its first call, so it fires once per request.
   */
  private var shownListener: (() -> Unit)? = null

  override fun hideTip() {
    // Clears the pending flag, so showTipIfNeeded does nothing until requestTip is called
    // again.
    if (tipShown) {
      tipShown = false
      if (tipContainer.isVisible) {
        tipContainer.gone()
      }
    }
  }

  override fun requestTip(shownListener: () -> Unit) {
    // Only the first call keeps its listener. Later calls are ignored until hideTip resets the
    // flag.
    if (!tipShown) {
      tipShown = true
      this.shownListener = shownListener
    }
  }

  // Places the tip bubble next to the seek bar indicator, or hides it when no position can be found
  override fun showTipIfNeeded() {
    if (tipShown) {
      var position: PopupTipPosition? = null
      // The seek bar is looked up each time, so nothing is placed while no StationSeekBar with
      // that id is among the list's current views.
      binding.recyclerView.findViewById<StationSeekBar>(R.id.stationSeekBar)?.indicatorV?.let { targetView ->
        targetView.getLocationOnScreen(location)
        // Emptied first so bounds from an earlier call do not carry over.
        tipRect.setEmpty()
        tipContainer.getGlobalVisibleRect(tipRect)
        tipPopup.anchorX = location[0]
        tipPopup.anchorY = location[1]
        tipPopup.containerRect = tipRect

        // The bubble is created the first time it is needed and then reused as the container's
        // first child.
        val bubbleView = tipContainer.run {
          getChildAt(0) ?: createTipView(binding.context, tipStyle).also {
            addView(it)
          }
        }

        position = (PopupTipHelper.computePosition(targetView, bubbleView, tipPopup))?.also {
          tipContainer.run {
            if (!isVisible) {
              visible()
            }
          }
          (bubbleView.background as? BubbleDrawable)?.setArrow(!it.above, it.arrowOffset)
          // Placement uses translation, so the bubble's layout position inside the container stays
          // as it is.
          bubbleView.translationX = it.tipX.toFloat()
          bubbleView.translationY = it.tipY.toFloat()

          shownListener?.invoke()
          shownListener = null
        }
      }
      // This covers both a missing seek bar and a failed position computation. The tip stays
      // pending, so a later call can still show it.
      if (position == null) {
        tipContainer.run {
          if (isVisible) {
            gone(invisible = true)
          }
        }
      }
    }
  }
}
