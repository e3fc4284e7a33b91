package io.belvinor.android.podcast.utils.view.decoration

import android.view.View
import android.view.accessibility.AccessibilityEvent

/**
 * Runs [block] on each click of this view alongside its click listener (set before or after)
 * instead of replacing it: a click reports itself to the view's accessibility delegate once the
 * listener has run, whether or not accessibility is on.
 */
fun View.bindClickListener(block: () -> Unit) {
  accessibilityDelegate = object : View.AccessibilityDelegate() {
    override fun sendAccessibilityEvent(host: View, eventType: Int) {
      if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) block()
      super.sendAccessibilityEvent(host, eventType)
    }
  }
}
