/*
 * Scroll direction values: stopped, moving up, or moving down.
 */
package io.belvinor.android.podcast.widget.webview

enum class ScrollState {
  STOP, UP, DOWN
}
