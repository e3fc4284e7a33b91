package io.belvinor.android.podcast.utils.view.adapter

import android.view.View

/**
 * Calls block each time the item view is attached to the window (comes on screen in a list), and
 * at once when it is already attached.
 */
fun View.onVisible(block: () -> Unit) {
    if (isAttachedToWindow) block()
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = block()

        override fun onViewDetachedFromWindow(v: View) = Unit
    })
}

/** Reports the item view each time it comes on screen (see onVisible). */
fun View.addTrackCallback(trackViewCallback: () -> Unit) = onVisible(trackViewCallback)
