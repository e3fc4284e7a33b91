package io.belvinor.android.podcast.utils.view

import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import io.belvinor.android.podcast.utils.R
import io.belvinor.android.podcast.utils.view.spring.SpringLayout
import io.belvinor.android.podcast.utils.view.spring.ViewPullOut

/**
 * Sets the battery illustration as this layout's pull-out view: it rises from the bottom edge
 * while the content is pulled up past its end.
 */
fun SpringLayout.addBatteryIllustration() {
  val illustration = ImageView(context).apply {
    setImageResource(R.drawable.illustration_about_battery)
    layoutParams = FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.WRAP_CONTENT,
      FrameLayout.LayoutParams.WRAP_CONTENT,
      Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    )
  }
  setPullOutView(ViewPullOut(illustration))
}
