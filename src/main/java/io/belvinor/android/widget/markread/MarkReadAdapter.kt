/*
 * Keeps one data observer on the adapter for the latest RecyclerView it is attached to. Each data
 * change makes that view's read state handler flush its read state, and the observer is
 * unregistered on detach.
 */
package io.belvinor.android.widget.markread

import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter base that flushes pending read state when data changes.
 */
abstract class MarkReadAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    private var pendingAction: (() -> Unit)? = null

    /**
     * The RecyclerView whose data observer is held in [pendingAction].
     */
    private var observedRecyclerView: RecyclerView? = null

    private fun runPendingAction() {
        pendingAction?.invoke()
        pendingAction = null
        observedRecyclerView = null
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Unregisters any observer left from an earlier RecyclerView before registering the new
        // one, so only one observer is active.
        runPendingAction()
        observedRecyclerView = recyclerView
        pendingAction =
            observeDataChanges {
                recyclerView.getReadStateHandler().flushReadState()
            }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // A detach from a view other than the observed one leaves the current observer in place.
        if (recyclerView === observedRecyclerView) {
            runPendingAction()
        }
    }
}
