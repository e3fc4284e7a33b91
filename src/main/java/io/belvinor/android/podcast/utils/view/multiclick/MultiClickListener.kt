/*
 * Fires block when the last clicksCount clicks span at most maxDuration, tracked in a per-view
 * ClickWindow ring buffer.
 */
package io.belvinor.android.podcast.utils.view.multiclick

import android.view.View

/**
 * 多次点击回调
 */
fun View.setOnMultipleClicksListener(
  clicksCount: Int,
  maxDuration: Long,
  block: (View) -> Unit
) {

  val window = ClickWindow(clicksCount)

  setOnClickListener { view ->
    handleClick(window, clicksCount, maxDuration, block, this, view)
  }
}

private fun handleClick(
  window: ClickWindow,
  clicksCount: Int,
  maxDuration: Long,
  block: (View) -> Unit,
  originView: View,
  clickedView: View
) {
  when {
    // Once the buffer is full, advance the window so the newest click overwrites the oldest one.
    window.latestIndex == window.oldestIndex -> {
      window.oldestIndex = (window.oldestIndex + 1) % clicksCount
      window.windowStart = (window.windowStart + 1) % clicksCount
    }
  }

  window.latestIndex = (window.latestIndex + 1) % clicksCount
  window.timestamps[window.latestIndex] = System.currentTimeMillis()

  // This is true from the clicksCount-th click on. For example, with 3 clicks at 0, 200 and 450 ms
  // and maxDuration 500, 450 - 0 fires; a fourth click at 900 checks 900 - 200 and does not fire.
  if (isInWindow(window)) {
    when (window.timestamps[window.latestIndex] - window.timestamps[window.windowStart]) {
      in 0..maxDuration -> block(originView)
    }
  }
}

private fun isInWindow(window: ClickWindow): Boolean {
  return window.latestIndex == window.oldestIndex
}
