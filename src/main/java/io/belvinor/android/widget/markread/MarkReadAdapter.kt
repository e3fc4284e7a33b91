package io.belvinor.android.widget.markread

import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter base that flushes pending read state when data changes.
 */
abstract class MarkReadAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    /**
     * Holds the function that unregisters the current data observer.
     */
    private var pendingAction: (() -> Unit)? = null

    private fun runPendingAction() {
        pendingAction?.invoke()
        pendingAction = null
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Drops the previous observer first, so only the most recently attached RecyclerView is
        // observed.
        runPendingAction()
        pendingAction =
            observeDataChanges {
                // Any data change pushes the current visible rect to this RecyclerView's children.
                recyclerView.getReadStateHandler().flushReadState()
            }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        runPendingAction()
    }
}
