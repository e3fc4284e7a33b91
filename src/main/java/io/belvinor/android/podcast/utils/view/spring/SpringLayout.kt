/*
 * Turns vertical touch nested scrolls from a scrolling child into a springy pull. Each callback is
 * forwarded to SpringPullController, and its offset changes move the content child up through
 * ChildOffsetHelper while the pull-out view slides in. Flings and other non-touch scroll types are
 * ignored by the scroll handlers, so only finger drags move the offset.
 */
package io.belvinor.android.podcast.utils.view.spring

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.NestedScrollingParent2
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat.ScrollAxis
import androidx.core.view.ViewCompat.NestedScrollType
import androidx.core.view.ViewCompat.TYPE_TOUCH

class SpringLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle), NestedScrollingParent2 {

  private val parentHelper = NestedScrollingParentHelper(this)
  /**
   * The controller adds its own container as child 0 while this constructor runs, ahead of any
   * children added later, which is why ChildOffsetHelper looks at child 1.
   */
  private val controller = SpringPullController(this)
  private val offsetHelper = ChildOffsetHelper(this)

  init {
    controller.addListener(offsetHelper::changeOffset)
  }

  fun setPullOutView(pullOutView: PullOutView) {
    controller.setPullOutView(pullOutView)
  }

  override fun onNestedScroll(
    target: View,
    dxConsumed: Int,
    dyConsumed: Int,
    dxUnconsumed: Int,
    dyUnconsumed: Int,
    @NestedScrollType type: Int
  ) {
    if (type == TYPE_TOUCH) {
      // A positive unconsumed dy, left over once the scrolling child can go no further, is what
      // starts the pull from IDLE and then grows it.
      controller.onDrag(dyUnconsumed)
    }
  }

  override fun onNestedScrollAccepted(
    child: View,
    target: View,
    @ScrollAxis axes: Int,
    @NestedScrollType type: Int
  ) {
    parentHelper.onNestedScrollAccepted(child, target, axes, type)
    if (type == TYPE_TOUCH) {
      controller.onDragStart()
    }
  }

  override fun onStopNestedScroll(target: View, @NestedScrollType type: Int) {
    parentHelper.onStopNestedScroll(target, type)
    if (type == TYPE_TOUCH) {
      controller.onDragStop()
    }
  }

  override fun onNestedPreScroll(
    target: View,
    dx: Int,
    dy: Int,
    consumed: IntArray,
    @NestedScrollType type: Int
  ) {
    if (type == TYPE_TOUCH) {
      // While dragging, the controller's return value is added to what this parent reports as
      // consumed from dy before the child scrolls.
      consumed[1] += controller.consumeDrag(dy)
    }
  }

  /*
    Implement NestedScrollingParent
   */

  override fun onStartNestedScroll(child: View, target: View, @ScrollAxis axes: Int, type: Int): Boolean {
    return axes == SCROLL_AXIS_VERTICAL
  }
}
