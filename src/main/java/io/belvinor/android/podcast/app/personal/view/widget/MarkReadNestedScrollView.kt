/*
 * Scroll view that passes scroll changes and window focus changes to registered callbacks. Each
 * add method returns a function that unregisters that callback. The latest focus value is cached,
 * so notifyWindowFocus can replay it on demand. notifyScrolled sends a scroll event without any
 * actual scroll.
 */
package io.belvinor.android.podcast.app.personal.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class MarkReadNestedScrollView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

  /**
   * Stays null until the first focus change, so notifyWindowFocus called before then invokes
   * nothing.
   */
  private var windowFocused: Boolean? = null
  private val focusListeners = mutableSetOf<(Boolean) -> Unit>()
  private val scrollListeners = mutableSetOf<() -> Unit>()

  fun notifyScrolled() {
    // Iterating a copy lets a listener unregister itself during dispatch without a concurrent
    // modification error.
    scrollListeners.toList().forEach { it.invoke() }
  }

  fun notifyWindowFocus() {
    windowFocused?.let { focused -> focusListeners.toList().forEach { it.invoke(focused) } }
  }

  fun addScrollListener(listener: () -> Unit): () -> Unit {
    scrollListeners.add(listener)
    return { scrollListeners.remove(listener) }
  }

  fun addFocusListener(listener: (Boolean) -> Unit): () -> Unit {
    focusListeners.add(listener)
    return { focusListeners.remove(listener) }
  }

  override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
    super.onScrollChanged(l, t, oldl, oldt)
    scrollListeners.toList().forEach { it.invoke() }
  }

  override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
    super.onWindowFocusChanged(hasWindowFocus)
    windowFocused = hasWindowFocus
    focusListeners.toList().forEach { it.invoke(hasWindowFocus) }
  }
}
