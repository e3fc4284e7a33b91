package io.belvinor.android.sdk.ktx.view

import android.view.View

/**
 * Registers [onAttach] and [onDetach] for every attach to and detach from the window of this view.
 */
fun View.onAttachChange(onAttach: (View) -> Unit = {}, onDetach: (View) -> Unit = {}) {
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) = onAttach(view)

        override fun onViewDetachedFromWindow(view: View) = onDetach(view)
    })
}
