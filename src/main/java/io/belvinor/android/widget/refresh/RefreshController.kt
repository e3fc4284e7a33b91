/*
 * Drives pull-to-refresh as a state machine. Drag deltas move an offset through applyDragDelta
 * with growing resistance. Release either animates to refreshHeight, enters REFRESH and runs the
 * callback, or animates back to 0, which finishRefresh also does after a refresh. Every offset
 * change goes to the listeners. Each internal state maps to a RefreshView.State that reaches the
 * view only when it changes. The constructor adds a full-size FrameLayout to the container to host
 * the refresh view.
 */
package io.belvinor.android.widget.refresh

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout

class RefreshController(container: ViewGroup) {

  private val contentFrame = createContentFrame(container)
  private var state = State.IDLE
  private var offset = 0
  private var refreshView: RefreshView? = null
  private val refreshHeight
    get() = refreshView?.refreshHeight ?: 0
  private var containerHeight = 0
  private val isSetDragState
    get() = state == State.DRAG
  private val offsetListeners = mutableSetOf<((Int) -> Unit)>()
  private var refreshCallback: (() -> Unit)? = null
  private var animator: Animator? = null
  private var lastState: RefreshView.State? = null

  init {
    // Registered first, and the set keeps insertion order, so the refresh view hears each offset
    // before listeners added later.
    addOffsetListener { offset -> refreshView?.setOffset(offset) }
  }

  private fun updateState(newState: State) {
    state = newState
    notifyState(newState)
  }

  private fun setOffset(newOffset: Int) {
    if (offset != newOffset) {
      offset = newOffset
      offsetListeners.toList().forEach { it(newOffset) }
      // Re-mapping the same state lets a drag switch between DRAG_TO_REFRESH and
      // RELEASE_TO_REFRESH as the offset crosses refreshHeight.
      notifyState(state)
    }
  }

  private fun handleUpwardDrag(delta: Int): Boolean {
    // Only a negative delta, which raises the offset, starts a drag from IDLE.
    return if (delta < 0) {
      applyDragDelta(delta)
      true
    } else false
  }

  private fun applyDragDelta(delta: Int): Int {
    // 系数递增.
    val actualDelta = offset + (applyResistance(-delta))
    val newOffset = actualDelta.coerceIn(0, containerHeight)
    // Returned in the caller's scroll sign. With offset 40 and delta +30, shrinking gets no
    // resistance, the offset becomes 10, and 30 is reported as consumed.
    val feedbackDelta = -(newOffset - offset)
    setOffset(newOffset)
    if (newOffset == 0) updateState(State.IDLE)
    return feedbackDelta
  }

  private fun applyResistance(delta: Int): Int {
    if (delta <= 0) return delta
    // Only growth is damped. Below refreshHeight the drag is 1.25, so 50 becomes 40. With
    // containerHeight 1000 and offset 200 above it, the drag is 2.45, so 49 becomes 20.
    val heightKoeff = if (offset > refreshHeight) 6.0f * offset / containerHeight else 0f
    val drag = 1.25f + heightKoeff
    return (delta / drag).toInt()
  }

  private fun createContentFrame(group: ViewGroup): FrameLayout =
      FrameLayout(group.context).also {
        it.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        group.addView(it)
      }

  private fun settleToRefresh(target: Int) {
    animateOffset(target) {
      updateState(State.REFRESH)
      refreshCallback?.invoke()
    }
  }

  private fun settleToIdle() {
    updateState(State.SETTLE_TO_IDLE)
    animateOffset(0) { updateState(State.IDLE) }
  }

  private fun animateOffset(target: Int, onEnd: () -> Unit) {
    fun Animator.listener(end: () -> Unit) {
      this.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) = Unit
        private var cancelled = false
        override fun onAnimationEnd(animator: Animator) {
          if (!cancelled) end()
        }
        override fun onAnimationCancel(animator: Animator) {
          cancelled = true
        }
        override fun onAnimationStart(animator: Animator) = Unit
      })
    }

    // When already at the target, onEnd runs at once and no animator is created.
    if (offset == target) {
      onEnd()
    } else {
      val animator = ValueAnimator.ofInt(offset, target).apply {
        duration = SETTLE_ANIMATION_DURATION
        addUpdateListener {
          val offset = it.animatedValue as Int
          setOffset(offset)
        }
        listener(onEnd)
      }.also {
        it.start()
      }
      // Only the latest animator is kept, for cancelAnimation.
      this.animator = animator
    }
  }

  private fun notifyState(state: State) {
    val newState: RefreshView.State = when (state) {
      State.IDLE -> RefreshView.State.IDLE
      // ANIM_TO_REFRESH is shown like a drag, so a manual start also passes from DRAG_TO_REFRESH
      // to RELEASE_TO_REFRESH.
      State.DRAG, State.ANIM_TO_REFRESH -> if (offset >= refreshHeight) RefreshView.State.RELEASE_TO_REFRESH
      else RefreshView.State.DRAG_TO_REFRESH
      State.REFRESH -> RefreshView.State.REFRESH
      State.SETTLE_TO_IDLE, State.SETTLE_TO_REFRESH -> RefreshView.State.SETTLE
    }
    if (newState != lastState) {
      lastState = newState
      refreshView?.setState(newState)
    }
  }

  private fun bindRefreshView(view: RefreshView) {
    refreshView = view
    view.apply {
      // Brings a newly bound view up to the current offset and the last reported state.
      offset.takeIf { it > 0 }?.let { setOffset(it) }
      lastState?.let { setState(it) }
    }
  }

  private fun cancelAnimation(){
    // ValueAnimator.cancel also fires onAnimationEnd, but the pending onEnd is skipped after a
    // cancel.
    animator?.run {
      cancel()
      animator = null
    }
  }

  /**
   * 容器高度变化时.
   */
  fun setContainerHeight(height: Int) {
    this.containerHeight = height
  }

  fun setRefreshView(view: RefreshView) {
    bindRefreshView(view)
    // Only one refresh view is hosted at a time.
    contentFrame.removeAllViews()
    contentFrame.addView(view.getView())
  }

  fun addOffsetListener(listener: (Int) -> Unit) {
    offsetListeners.add(listener)
  }

  fun setRefreshCallback(listener: () -> Unit) {
    refreshCallback = listener
  }

  /**
   * 手动结束刷新.
   *
   * 刷新回调完成，执行动效关闭刷新区域.
   */
  fun finishRefresh() {
    // 刷新态才需要
    if (state != State.REFRESH) return
    settleToIdle()
  }

  fun getOffset() = offset

  fun isIdle() = state == State.IDLE

  /**
   * Outside DRAG nothing is taken, so the child scrolls normally.
   */
  fun consumeDrag(delta: Int): Int =
      if (isSetDragState) applyDragDelta(delta) else 0

  fun onDrag(delta: Int) {
    when (state) {
      State.IDLE -> if (handleUpwardDrag(delta)) updateState(State.DRAG)
      State.DRAG -> applyDragDelta(delta)
      else -> Unit
    }
  }

  fun onStopDrag() {
    // A new touch scroll stops a settle animation, so the finger picks the header up where it is.
    cancelAnimation()
    // Overrides whatever state the cancelled animation left.
    updateState(if (offset > 0) State.DRAG else State.IDLE)
  }

  fun onRelease() {
    if (isSetDragState) {
      // Refreshes only if the view has a height and the offset reached it. For example, 130
      // against 120 settles to 120, and anything less returns to 0.
      refreshHeight.let { height ->
        if (height > 0 && offset >= height) {
          updateState(State.SETTLE_TO_REFRESH)
          settleToRefresh(height)
        } else settleToIdle()
      }
    }
  }

  /**
   * 手动触发刷新.
   */
  fun startRefresh() {
    // Ignored unless IDLE, so a drag, a settle or a running refresh is not restarted.
    if (state == State.IDLE) {
      refreshHeight.let { height ->
        if (height > 0) {
          updateState(State.ANIM_TO_REFRESH)
          settleToRefresh(height)
        }
      }
    }
  }

  private enum class State {
    IDLE,
    DRAG,
    SETTLE_TO_REFRESH,
    REFRESH,
    SETTLE_TO_IDLE,
    ANIM_TO_REFRESH
  }

  companion object {

    private const val SETTLE_ANIMATION_DURATION: Long = 250 // ms
  }
}
