/*
 * Gives a view a rounded, full-corner outlined background whose fill darkens and whose stroke
 * thickens from 1 to 2 while it is pressed. attachRecorderButton sets the released look first,
 * then a touch listener switches to the pressed style on down and back on up or cancel.
 */
package io.belvinor.android.podcast.app.recorder.index.view

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.podcast.cosmos.R
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds

@SuppressLint("ClickableViewAccessibility")
fun View.attachRecorderButton() {
  applyButtonStyle(false)
  setOnTouchListener { view, event ->
    if (view.isEnabled) {
      when (event.actionMasked) {
        MotionEvent.ACTION_DOWN -> applyButtonStyle(true)
        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> applyButtonStyle(false)
      }
    }
    // Returning false leaves the event unconsumed, so the view's normal click handling still runs.
    false
  }
}

private fun View.applyButtonStyle(pressed: Boolean) {
  ShapeBackgrounds.gradientStrokeColor(R.color.c_very_dark_gray_0f_ar39)
      .fillColor(if (pressed) {
        R.color.c_black_ar14
      } else {
        R.color.c_very_dark_gray_ar14
      })
      .setCornerRadiusFull()
      .setStrokeWidth(if (pressed) 2F else 1F)
      .apply(this)
}
