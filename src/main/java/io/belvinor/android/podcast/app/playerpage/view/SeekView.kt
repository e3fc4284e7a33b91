/*
 * A seek bar with invisible track and thumb kept for accessibility: it reports itself as SeekView,
 * offers scroll forward and backward actions, and sends those actions and accessibility focus to
 * replaceable callbacks that default to no-ops.
 */
package io.belvinor.android.podcast.app.playerpage.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.widget.AppCompatSeekBar

open class SeekView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

  init {
    // With the default max of 100, 50 is the midpoint; the scroll actions below never move it
    // because they return without calling super.
    progress = 50
    // Transparent drawables hide both track and thumb.
    progressDrawable = ColorDrawable(Color.TRANSPARENT)
    thumb = ColorDrawable(Color.TRANSPARENT)
  }

  /**
   * Shared no-op defaults let the callbacks be invoked without null checks; assign a lambda to
   * react.
   */
  var onFocusedListener: () -> Unit = NoOpFocusedListener
  var onScrollUpListener: () -> Unit = NoOpScrollUpListener
  var onScrollDownListener: () -> Unit = NoOpScrollDownListener

  override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
    super.onInitializeAccessibilityEvent(event)
    // Announced under this class name instead of the seek bar's own.
    event.className = SeekView::class.java.name

    // The focus callback runs when the event for gaining accessibility focus is initialized.
    if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
      onFocusedListener()
    }
  }

  override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
    super.onInitializeAccessibilityNodeInfo(info)

    info.apply {
      addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD)
      addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD)
    }
  }

  override fun performAccessibilityAction(action: Int, arguments: Bundle?): Boolean {
    return when (action) {
      AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD -> {
        // Backward maps to the down callback and forward to the up callback; returning true marks
        // the action handled.
        onScrollDownListener()
        true
      }
      AccessibilityNodeInfo.ACTION_SCROLL_FORWARD -> {
        onScrollUpListener()
        true
      }
      else -> super.performAccessibilityAction(action, arguments)
    }
  }

  // Content-change and selection events are not announced.
  override fun sendAccessibilityEventUnchecked(event: AccessibilityEvent) {
    if (event.eventType == AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED ||
      event.eventType == AccessibilityEvent.TYPE_VIEW_SELECTED
    ) {
      return
    }
    super.sendAccessibilityEventUnchecked(event)
  }
}

/**
 * Stateless defaults for the three listener fields; each does nothing.
 */
private object NoOpFocusedListener : () -> Unit {
  override fun invoke() {}
}

private object NoOpScrollUpListener : () -> Unit {
  override fun invoke() {}
}

private object NoOpScrollDownListener : () -> Unit {
  override fun invoke() {}
}
