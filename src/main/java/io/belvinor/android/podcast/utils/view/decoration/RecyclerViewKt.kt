/*
 * Extension helpers for RecyclerView padding, margins and decorations, plus scroll listeners that
 * report the visible item range. getVisibleRange computes that range for the listeners and for
 * getVisibleIndices, and works only with a LinearLayoutManager. The mark-read helpers wire a view,
 * or its enclosing list item, into read-state handlers.
 */
package io.belvinor.android.podcast.utils.view.decoration

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.sdk.ktx.dimen.dp2px
import io.belvinor.android.widget.markread.DelayedFocusTimer
import io.belvinor.android.widget.markread.MarkReadRecyclerView
import io.belvinor.android.widget.markread.getItemReadStateHandler
import io.belvinor.android.widget.markread.getReadStateHandler

fun RecyclerView.clearItemDecorations() {
  // Always removes index 0, because each removal shifts the rest down; the count is read once,
  // before the loop starts.
  repeat(itemDecorationCount) { removeItemDecorationAt(0) }
}

fun RecyclerView.setBottomPadding(bottomPd: Int = context.dp2px(100)) {
  setPadding(paddingLeft, paddingTop, paddingRight, bottomPd)
  // Lets items scroll through the padded area instead of being clipped at it.
  clipToPadding = false
}

fun RecyclerView.setPadding(
  left: Int = 0,
  top: Int = 0,
  right: Int = 0,
  bottom: Int = 0
) {
  // This resolves to the member setPadding, since members win over extensions, and any side left
  // out becomes 0.
  setPadding(left, top, right, bottom)
  clipToPadding = false
}

fun View.setMargins(
  left: Int? = 0,
  top: Int? = 0,
  right: Int? = 0,
  bottom: Int? = 0
) {
  // Replaces any existing layout params with new match-parent by wrap-content ones; a null margin
  // keeps the new params' default of 0.
  RecyclerView
    .LayoutParams(
      MATCH_PARENT,
      WRAP_CONTENT
    )
    .apply {
      left?.let { leftMargin = it }
      top?.let { topMargin = it }
      right?.let { rightMargin = it }
      bottom?.let { bottomMargin = it }
      layoutParams = this
    }
}

fun RecyclerView.addVisibleRangeListener(listener: (Pair<Int, Int>) -> Unit) {
  addOnScrollListener(object : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      getVisibleRange()?.let {
        listener(it)
      }
    }
  })
}

fun RecyclerView.addScrollStopListener(block: (IntRange) -> Unit) {
  addOnScrollListener(object : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      if (newState == RecyclerView.SCROLL_STATE_IDLE) {
        getVisibleRange()?.let {
          // A pair such as (3, 7) becomes the inclusive range 3..7.
          block(it.first..it.second)
        }
      }
    }
  })
}

tailrec fun View.findRecyclerViewItem(): View {
  return when {
    // Stops at the first view whose params belong to a RecyclerView, that is, a list item; if none
    // does, it returns the topmost ancestor.
    layoutParams is RecyclerView.LayoutParams -> this
    parent is View -> (parent as View).findRecyclerViewItem()
    else -> this
  }
}

fun RecyclerView.canScrollSafely() = !isComputingLayout && !isLayoutSuppressed

fun RecyclerView.getLinearLayoutManager(): LinearLayoutManager? {
  return layoutManager as? LinearLayoutManager
}

fun ViewGroup.bindMarkRead(child: MarkReadRecyclerView) {
  getItemReadStateHandler().apply {
    setValidRatios(0f to 0f)
    setRectListener { _, _ ->
      child.getReadStateHandler().apply {
        updateState(true, true)
      }
    }
    setReadListener {
      child.setVisible(it)
    }
  }
}

fun RecyclerView.getVisibleRange(): Pair<Int, Int>? {
  return (layoutManager as? LinearLayoutManager)?.let {
    val range = it.findFirstVisibleItemPosition() to it.findLastVisibleItemPosition()
    // Returns null when the first position is -1 (nothing laid out) or lies past the last. For
    // example, first 2 and last 5 gives (2, 5).
    if (range.first < 0 || range.first > range.second) {
      null
    } else {
      range
    }
  }
}

fun RecyclerView.getVisibleIndices(): List<Int> {
  return getVisibleRange()?.let { range ->
    (range.first..range.second).toList()
  } ?: emptyList()
}

fun View.observeFocus(
  range: Pair<Float, Float> = 0.9f to 0.9f,
  onFocused: () -> Unit
) {
  // Works on the enclosing list item and passes each read-state change to a DelayedFocusTimer that
  // is given onFocused.
  findRecyclerViewItem().getItemReadStateHandler().run {
    setValidRatios(range)
    DelayedFocusTimer(300L, onFocused).let {
      setReadListener(it::setFocused)
    }
  }
}
