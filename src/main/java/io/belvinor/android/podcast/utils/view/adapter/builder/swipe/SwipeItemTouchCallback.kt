/*
 * Makes RecyclerView rows swipe left or right by moving only a holder's foreground view, and
 * reports progress and completion to SwipeViewHolder. onChildDraw records the current direction
 * and holder first. getSwipeThreshold and getSwipeEscapeVelocity then read that shared state to
 * block directions the holder refuses: the threshold rises past the full width and the fling speed
 * goes out of reach. Holders that aren't SwipeViewHolder get no movement flags, and drags never
 * reorder rows.
 */
package io.belvinor.android.podcast.utils.view.adapter.builder.swipe

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import kotlin.math.abs

abstract class SwipeItemTouchCallback(dragDirs: Int) : ItemTouchHelper.SimpleCallback(
  dragDirs, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
) {

  /**
   * One value for all holders: the direction of the latest drawn swipe frame, read by
   * isSwipeBlocked.
   */
  private var swipingLeft: Boolean = false
  /**
   * getSwipeEscapeVelocity gets no holder argument, so it reads this. The weak reference doesn't
   * keep a recycled holder alive.
   */
  private var lastSwipedHolder: WeakReference<SwipeViewHolder>? = null

  /**
   * Returning false means a drag never moves the row to the target position.
   */
  override fun onMove(
    recyclerView: RecyclerView,
    viewHolder: RecyclerView.ViewHolder,
    target: RecyclerView.ViewHolder
  ) = false

  override fun isItemViewSwipeEnabled() = true

  override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    // Holders that aren't SwipeViewHolder are ignored.
    val holder = viewHolder.swipable ?: return
    if (direction == ItemTouchHelper.LEFT) holder.onSwipeLeft()
    if (direction == ItemTouchHelper.RIGHT) holder.onSwipeRight()
  }

  override fun getMovementFlags(
    recyclerView: RecyclerView,
    viewHolder: RecyclerView.ViewHolder
  ): Int {
    // Zero flags means neither drag nor swipe for other holders. Swipe directions come from the
    // holder's swipeFlags.
    val vh = viewHolder.swipable ?: return 0
    return makeMovementFlags(getDragDirs(recyclerView, viewHolder), vh.swipeFlags)
  }

  override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
    // SwipeViewHolder skips super's reset of itemView. Instead prepareUi gets the default
    // ItemTouchUIUtil to reset its own views, and by default prepareUi does nothing.
    if (viewHolder is SwipeViewHolder) {
      viewHolder.prepareUi(ItemTouchHelper.Callback.getDefaultUIUtil())
    } else {
      super.clearView(recyclerView, viewHolder)
    }
  }

  override fun onChildDraw(
    c: Canvas,
    recyclerView: RecyclerView,
    viewHolder: RecyclerView.ViewHolder,
    dX: Float,
    dY: Float,
    actionState: Int,
    isCurrentlyActive: Boolean
  ) {
    if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && viewHolder is SwipeViewHolder) {
      // State is updated before drawing, so the threshold used for progress below, and later
      // escape checks, see this frame's direction.
      updateSwipeState(dX, viewHolder)
      val view = viewHolder.foregroundView
      ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(
        c,
        recyclerView,
        view,
        dX,
        dY,
        actionState,
        isCurrentlyActive
      )
      // Progress is dX over the distance that completes the swipe. Example: width 1000, dX -300
      // and the default threshold 0.5 give 300/500 = 0.6 toward LEFT. If left is blocked the
      // threshold is 3, giving 0.1.
      viewHolder.onSwipeProgress(
        isCurrentlyActive,
        if (dX > 0) ItemTouchHelper.RIGHT else ItemTouchHelper.LEFT,
        abs(dX) / (view.width * getSwipeThreshold(viewHolder))
      )
    } else {

      super.onChildDraw(
        c,
        recyclerView,
        viewHolder,
        dX,
        dY,
        actionState,
        isCurrentlyActive
      )
    }
  }

  /**
   * A threshold above 1 keeps a blocked direction from completing the swipe by dragging.
   */
  override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder) =
    if (viewHolder is SwipeViewHolder && viewHolder.isSwipeBlocked) {
      3f
    } else {
      super.getSwipeThreshold(viewHolder)
    }

  /**
   * A blocked direction gets an unreachable escape velocity, so a fling can't complete the swipe.
   */
  override fun getSwipeEscapeVelocity(defaultValue: Float) =
    if (lastSwipedHolder?.get()?.isSwipeBlocked == true) {
      Float.MAX_VALUE
    } else {
      // Unblocked swipes need 1.5 times the default fling speed to escape.
      defaultValue * 1.5f
    }

  override fun onChildDrawOver(
    c: Canvas,
    recyclerView: RecyclerView,
    viewHolder: RecyclerView.ViewHolder?,
    dX: Float,
    dY: Float,
    actionState: Int,
    isCurrentlyActive: Boolean
  ) {
    if (viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
      // Draws over the same view that onChildDraw moved. Other holders fall back to itemView.
      val view = (viewHolder as? SwipeViewHolder)?.foregroundView ?: viewHolder.itemView
      ItemTouchHelper.Callback.getDefaultUIUtil().onDrawOver(
        c,
        recyclerView,
        view,
        dX,
        dY,
        actionState,
        isCurrentlyActive
      )
    } else {
      super.onChildDrawOver(
        c,
        recyclerView,
        viewHolder,
        dX,
        dY,
        actionState,
        isCurrentlyActive
      )
    }
  }

  private fun updateSwipeState(
    dX: Float,
    viewHolder: SwipeViewHolder
  ) {
    swipingLeft = dX < 0
    // Replaced only when a different holder starts swiping, so repeated frames of one swipe don't
    // allocate a new reference.
    if (lastSwipedHolder == null || lastSwipedHolder?.get() != viewHolder) {
      lastSwipedHolder = WeakReference(viewHolder)
    }
  }

  // True when the holder does not allow the direction currently being swiped.
  private val SwipeViewHolder.isSwipeBlocked
    get() = canSwipeLeft().not().and(swipingLeft) ||
      canSwipeRight().not()
        .and(swipingLeft.not())

  /**
   * Null or non-swipe holders become null, which callers use to bail out early.
   */
  private val RecyclerView.ViewHolder?.swipable
    get() = (this as? SwipeViewHolder)

}
