/*
 * A FrameLayout that acts as a vertical nested-scrolling parent and turns scroll its child cannot
 * use into a pull-down header. Touch leftovers reach RefreshController.onDrag. Pre-scrolls let the
 * controller take distance back while the header is out, and flings are absorbed while it is not
 * idle. Controller offsets flow to OffsetTracker, which moves the content child.
 */
package io.belvinor.android.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.NestedScrollingParent2
import androidx.core.view.NestedScrollingParentHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 滑到边界后的下拉刷新.
 */
class RefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), NestedScrollingParent2 {

  private var enableCallback: (() -> Boolean)? = null

  /**
   * Its constructor adds the header frame as this layout's first child, which is why OffsetTracker
   * moves the child at index 1.
   */
  private val controller = RefreshController(this)
  private val offsetTracker = OffsetTracker(this)
  private val nestedHelper = NestedScrollingParentHelper(this)

  init {
    controller.addOffsetListener(offsetTracker::changeOffset)
  }

  fun setRefreshView(refreshView: RefreshView) {
    controller.setRefreshView(refreshView)
  }

  fun addOffsetListener(listener: (Int) -> Unit) {
    offsetTracker.addOffsetListener(listener)
  }

  fun setRefreshCallback(listener: () -> Unit) {
    controller.setRefreshCallback(listener)
  }

  fun finishRefresh() {
    controller.finishRefresh()
  }

  fun startRefresh() {
    controller.startRefresh()
  }

  override fun onNestedScroll(
      target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int
  ) {
    // 手指触摸
    if (type == 0) {
      // Type 0 is touch. dyUnconsumed is what the child could not scroll, and it is negative when
      // pulling past its top.
      controller.onDrag(dyUnconsumed)
    }
  }

  // 仅接受竖直方向
  override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean =
      if (enableCallback?.invoke() == false) {
        // Refused only when the callback returns false. With no callback, or true, any scroll with
        // the vertical axis bit 2 is accepted.
        false
      } else {
        (axes and 2) > 0
      }

  override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
    nestedHelper.onNestedScrollAccepted(child, target, axes, type)
    if (type == 0) {
      controller.onStopDrag()
    }
  }

  override fun onStopNestedScroll(target: View, type: Int) {
    nestedHelper.onStopNestedScroll(target, type)
    when (type) {
      // 手指触摸
      0 -> {
        controller.onRelease()
      }
      // 惯性滑动
      1 -> {
        if (target is RecyclerView) {
          target.stopScroll()
        }
      }
    }
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    // Layout resets the content child's position, so the offset is applied again.
    offsetTracker.reapplyOffset()
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    controller.setContainerHeight(h)
  }

  override fun onNestedPreScroll(
      target: View, dx: Int, dy: Int, consumed: IntArray, type: Int
  ) {
    // consumed[1] is added to, so the child scrolls only the rest. During a drag with the header
    // at 40, a touch dy of 30 is taken whole.
    when (type) {
      // 手指触摸
      0 -> consumed[1] += controller.consumeDrag(dy)
      // 惯性滑动
      1 -> {
        if (!controller.isIdle()) {
          // Fling distance is swallowed and the fling stopped while the header is out or moving.
          consumed[1] += dy
          (target as? RecyclerView)?.stopScroll()
        }
      }
    }
  }

  fun setEnableCallback(callback: () -> Boolean) {
    this.enableCallback = callback
  }

}
