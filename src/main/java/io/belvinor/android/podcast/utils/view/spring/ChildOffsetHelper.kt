package io.belvinor.android.podcast.utils.view.spring

import android.view.View
import android.view.ViewGroup

class ChildOffsetHelper(
  private val parent: ViewGroup
) {

  // Index 0 holds the pull-out container added by SpringPullController.
  private val offsetView: View? by lazy { parent.getChildAt(1) }

  fun changeOffset(offset: Int) {
    offsetView?.apply {
      translationY = -offset.toFloat()
    }
  }
}
