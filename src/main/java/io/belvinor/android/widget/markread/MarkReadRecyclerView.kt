/*
 * Remembers the last window focus value and the externally set visibility value, and pushes each
 * change to the matching listeners. A listener that registers after a value is known receives that
 * value at once.
 */
package io.belvinor.android.widget.markread

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView that tracks its window focus and an externally set visibility,
 * and notifies registered listeners when either changes.
 */
open class MarkReadRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    /**
     * Null until first set, so listeners added before then get no initial call.
     */
    private var windowFocus: Boolean? = null
    private var visible: Boolean? = null
    private val windowFocusListeners = mutableSetOf<(Boolean) -> Unit>()
    private val visibleListeners = mutableSetOf<(Boolean) -> Unit>()

    init {
        configReadHandler()
    }

    private fun dispatchWindowFocus(focused: Boolean) {
        windowFocus = focused
        // Iterates over a copy so a listener can remove itself or others during dispatch.
        windowFocusListeners.toList().forEach { it(focused) }
    }

    fun addVisibleListener(listener: (Boolean) -> Unit): () -> Unit {
        // Replays the known value before adding the listener. The returned lambda removes it, and
        // adding the same listener twice keeps one entry.
        visible?.let { listener(it) }
        visibleListeners.add(listener)
        return { visibleListeners.remove(listener) }
    }

    fun addWindowFocusListener(listener: (Boolean) -> Unit): () -> Unit {
        windowFocus?.let { listener(it) }
        windowFocusListeners.add(listener)
        return { windowFocusListeners.remove(listener) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Seeds the focus state on attach from hasWindowFocus instead of waiting for the next
        // focus change callback.
        dispatchWindowFocus(hasWindowFocus())
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        dispatchWindowFocus(hasFocus)
    }

    /**
     * Sets the visibility state and notifies the visible listeners.
     */
    fun setVisible(visible: Boolean) {
        this.visible = visible
        visibleListeners.toList().forEach { it(visible) }
    }
}
