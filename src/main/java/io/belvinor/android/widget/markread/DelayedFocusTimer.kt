/*
 * Calls onFocused on the main thread once focus has been held for delayMillis without being lost
 * in between.
 */
package io.belvinor.android.widget.markread

import android.os.Handler
import android.os.Looper

class DelayedFocusTimer(
    private val delayMillis: Long,
    private val onFocused: () -> Unit
) {
    private var focused = false
    private val handler = Handler(Looper.getMainLooper())
    private val focusRunnable = Runnable { onFocused() }

    fun setFocused(focused: Boolean) {
        // Repeating the current value does nothing, so a steady true does not restart the
        // countdown.
        if (this.focused == focused) return
        this.focused = focused
        handler.removeCallbacks(focusRunnable)
        if (focused) {
            handler.postDelayed(focusRunnable, delayMillis)
        }
    }

    /** The same as [setFocused], under the name the read listeners pass it by. */
    fun onFocusChange(focused: Boolean) = setFocused(focused)
}
