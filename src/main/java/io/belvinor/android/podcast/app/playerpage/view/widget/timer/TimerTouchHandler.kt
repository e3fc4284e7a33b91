/*
 * Turns raw touch events into pressed-state changes, a progress computed as x divided by the track
 * width (floored at 0), and a release callback. Subclasses supply the three hooks.
 */
package io.belvinor.android.podcast.app.playerpage.view.widget.timer

import android.view.MotionEvent

/**
 * 代理 [TimerSettingHelper] 执行操作处理。
 * 由 [TimerSettingHelper] 直接调用 [onTouchEvent] 来传递事件。
 * - 按下（ACTION_DOWN）和滑动（ACTION_MOVE）时实时改变进度：[onProgressChanged]
 * - 提起（ACTION_UP）和取消（ACTION_CANCEL）时结束操作：[onRelease]
 */
abstract class TimerTouchHandler {

  /** 轨道横向宽度，设置后可使用 [onTouchEvent] */
  var trackWidth = 0f

  /** 是否按压中 (第一个手指是否按下) */
  var pressed: Boolean = false
    /**
     * The setter fires onPressedChanged on every assignment, even when the value is unchanged.
     */
    private set(value) {
      field = value
      onPressedChanged(value)
    }

  protected abstract fun onRelease()

  /**
   * @param progress [progress] 代表触摸点在轨道上的相对位置，最小为 0
   */
  protected abstract fun onProgressChanged(progress: Float)

  protected abstract fun onPressedChanged(pressed: Boolean)

  /** [trackWidth] 有值后方可调用 */
  fun onTouchEvent(ev: MotionEvent) {
    if (trackWidth <= 0) return
    when (ev.actionMasked) {
      MotionEvent.ACTION_DOWN -> pressed = true
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> pressed = false
    }
    when (ev.actionMasked) {
      MotionEvent.ACTION_UP -> onRelease()
      MotionEvent.ACTION_CANCEL -> onRelease()
      MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
        // Only the low end is clamped: an x of 450 on a 300-wide track gives 1.5, leaving the
        // upper bound to the receiver.
        onProgressChanged((ev.x.coerceAtLeast(0f) / trackWidth))
      }
    }
  }
}
