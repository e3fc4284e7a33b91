/*
 * Turns controller offsets and states into header motion and subclass callbacks. setOffset slides
 * the view by translationY and, during DRAG_TO_REFRESH, reports progress from 0 to 1. setState
 * maps each state onto onSettle, onRefresh or a progress update.
 */
package io.belvinor.android.widget.refresh

import android.view.View
import io.belvinor.android.sdk.ktx.dimen.DimenUtils
import io.belvinor.android.widget.refresh.RefreshView.State

abstract class BaseRefreshView(private val view: View) : RefreshView {

  private val dragDistance = 30
  private var offset = 0
  private var state: State? = null
  /**
   * An offset of 60 against a refreshHeight of 120 gives 0.5.
   */
  private val pullProgress: Float
    get() = (offset / refreshHeight.toFloat()).coerceIn(0f, 1f)

  private fun updateProgress() {
    if (state != State.DRAG_TO_REFRESH) return
    onProgress(pullProgress)
  }

  override fun getView(): View = view

  override fun setState(state: State) {
    this.state = state
    when (state) {
      State.IDLE, State.SETTLE, State.RELEASE_TO_REFRESH -> onSettle()
      State.DRAG_TO_REFRESH -> {
        updateProgress()
      }
      State.REFRESH -> onRefresh()
    }
  }

  override fun setOffset(offset: Int) {
    this.offset = offset
    getView().run {
      val height = getView().height
      // The header follows the offset until fully shown, then moves at half speed: with height
      // 100, offset 140 gives translationY 20.
      val transY = if (offset < height) {
        offset - height
      } else { // 扩大拉拽距离
        (offset - height) / 2
      }
      translationY = transY.toFloat()
    }
    updateProgress()
  }

  override val refreshHeight: Int
    get() = getView().height + DimenUtils.dp(getView().context, extraHeight)

  abstract val extraHeight: Int

  abstract fun onProgress(progress: Float)

  abstract fun onRefresh()

  abstract fun onSettle()

}
