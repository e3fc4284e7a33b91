/*
 * Builds and shows a PopupTip anchored to the receiver view from a PopupTipConfig block, either at
 * once or deferred.
 */
package io.belvinor.android.podcast.utils.popuptip

import android.view.View

fun View.buildPopupTip(block: PopupTipConfig.() -> Unit): PopupTip {
  val config = PopupTipConfig().apply(block)
  // Content is required; a config without it throws before any popup is created.
  if (!config.hasContent())
    throw IllegalArgumentException("Please specific content!")
  return PopupTip(context, config.styleRes)
    .setContent(config.content!!)
    .setOutsideTouchable(config.outsideTouchable)
    .also {
      if (config.gravity > 0) {
        it.setVerticalMargin(config.gravity)
      }
    }
    .also { tip -> config.clickListener?.let { tip.setOnClickListener(it) } }
    .also { tip -> config.dismissListener?.let { tip.setOnDismissListener(it) } }
    .also { it.setDuration(config.duration) }
    .show(this)
    .also {
      // The show listener fires only if show left the tip on screen.
      if (config.showListener != null && it.isShowing()) {
        config.showListener?.invoke()
      }
    }
}

fun View.postPopup(
  onPopupReady: (PopupTip) -> Unit = {},
  block: PopupTipConfig.() -> Unit
) {
  // The build is posted so it runs after the current message, since computePosition returns null
  // for a zero-sized anchor.
  post {
    onPopupReady.invoke(buildPopupTip(block))
  }
}
