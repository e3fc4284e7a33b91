package io.belvinor.android.podcast.utils.view.adapter.builder.swipe

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ItemTouchUIUtil

interface SwipeViewHolder {

  val foregroundView: View

  /**
   * Both directions by default; the callback makes the movement flags with these as the swipe directions.
   */
  val swipeFlags: Int
    get() = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT

  fun canSwipeLeft(): Boolean

  fun canSwipeRight(): Boolean

  fun onSwipeLeft()

  fun onSwipeRight()

  /**
   * Called from clearView in place of the default cleanup, so implementations reset their own
   * views here.
   */
  fun prepareUi(defaultUIUtil: ItemTouchUIUtil) {
  }

  fun onSwipeProgress(isCurrentlyActive: Boolean, direction: Int, progress: Float) {
  }

}
