/*
 * Registers one adapter data observer that calls the listener on any kind of data change, and
 * returns a function that unregisters it.
 */
package io.belvinor.android.widget.markread

import androidx.recyclerview.widget.RecyclerView

internal fun RecyclerView.Adapter<*>.observeDataChanges(listener: () -> Unit): () -> Unit {
    // Full, ranged, payload, insert, move and remove callbacks all call the same argument-less
    // listener, so positions, counts and payloads are dropped.
    val observer =
        object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                listener()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                listener()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                listener()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                listener()
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                listener()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                listener()
            }
        }
    registerAdapterDataObserver(observer)
    // The lambda captures this exact observer instance, so calling it unregisters what was
    // registered here.
    return { unregisterAdapterDataObserver(observer) }
}
