/*
 * Contract between RefreshController and a header: its view, state, offset and the height a pull
 * must reach.
 */
package io.belvinor.android.widget.refresh

import android.view.View

interface RefreshView {

  fun getView(): View

  fun setState(state: State)

  fun setOffset(offset: Int)

  val refreshHeight: Int

  enum class State {
    IDLE,
    DRAG_TO_REFRESH,
    REFRESH,
    RELEASE_TO_REFRESH,
    SETTLE
  }
}
