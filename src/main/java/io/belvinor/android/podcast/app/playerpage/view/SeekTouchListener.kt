/*
 * Turns horizontal drags into SeekView2 calls: onStart on down, toRatio with the offset of each
 * move, and onStop on any other action. Events are consumed only while seekView.isVisibleNow is
 * true, and a haptic pulse fires when the ratio enters either end.
 */
package io.belvinor.android.podcast.app.playerpage.view

import android.view.MotionEvent
import android.view.View
import io.belvinor.android.podcast.app.playerpage.contract.SeekView2
import io.belvinor.android.podcast.utils.view.performHaptic

class SeekTouchListener(private val seekView: SeekView2) : View.OnTouchListener {

  private var startX = 0f
  private var wasAtEdge = false

  override fun onTouch(v: View, event: MotionEvent): Boolean {
    if (!seekView.isVisibleNow) return false

    when (event.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        startX = event.x
        seekView.onStart()
      }
      MotionEvent.ACTION_MOVE -> {
        val x = event.x
        val width = v.width
        if (width > 0) {
          // The offset is measured from the previous event as a fraction of the width, because
          // startX moves on every move. For example, width 400 and a move from x 100 to 140 gives
          // 0.1.
          val progress = (x - startX) / width
          val ratio = seekView.toRatio(progress.coerceIn(-1f, 1f))
          // Haptic feedback once when the ratio reaches either end
          val isAtEdge = ratio < 0.001 || ratio > 0.999
          // The haptic fires only when the ratio crosses into an edge, not on every move while it
          // stays there.
          if (wasAtEdge != isAtEdge) {
            wasAtEdge = isAtEdge
            if (isAtEdge) v.performHaptic()
          }
        }
        startX = x
      }
      else -> {
        seekView.onStop()
      }
    }

    return true
  }
}
