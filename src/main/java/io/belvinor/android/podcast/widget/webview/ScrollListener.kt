/*
 * Declares callbacks for scroll-state changes, reaching an edge, and offset updates with
 * visibility and touch flags.
 */
package io.belvinor.android.podcast.widget.webview

interface ScrollListener {

  fun onScrollStateChanged(state: ScrollState)

  fun onScrollEdgeReached()

  fun onOffsetChanged(offset: Int, isVisible: Boolean, touched: Boolean)
}
