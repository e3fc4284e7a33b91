/*
 * A ring buffer of click times, with indices that mark the sliding window.
 */
package io.belvinor.android.podcast.utils.view.multiclick

internal class ClickWindow(size: Int) {
  var windowStart = 0
  var timestamps = LongArray(size) { 0 }

  var oldestIndex = size - 1
  var latestIndex = windowStart - 1
}
