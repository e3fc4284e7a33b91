package io.belvinor.android.widget.markread

import android.graphics.Rect
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

/**
 * Tracks visibility and focus of a RecyclerView and dispatches the read state to its children.
 * Obtained via the RecyclerView.getReadStateHandler() extension.
 */
internal class ReadStateHandler(private val recyclerView: RecyclerView) {
    private var visible: Boolean = false
    private var focused: Boolean = false
    /**
     * Used to detect when the view becomes readable, so the delayed recheck is posted once per
     * transition.
     */
    private var lastReadable: Boolean = false

    // Insets applied to the visible rect
    private var insetLeft: Int = 0
    private var insetTop: Int = 0
    private var insetRight: Int = 0
    private var insetBottom: Int = 0

    private val visibleRect = Rect()

    private fun isVisibleAndFocused(): Boolean = visible && focused

    private fun notifyChildrenRect() {
        // Computed lazily. An off-screen view also leaves the rect empty, so it is recomputed on
        // each notification.
        if (visibleRect.isEmpty) {
            computeVisibleRect()
        }
        recyclerView.children.forEach { child ->
            // 0: visible rect of the RecyclerView
            child.getItemReadStateHandler().dispatchMessage(0, visibleRect)
        }
    }

    /**
     * Shrinks the global visible rect by the insets; maxOf keeps it from inverting. For example,
     * 0,100,1080,1900 with top 50 and bottom 120 becomes 0,150,1080,1780. Off screen, the rect
     * becomes empty.
     */
    private fun computeVisibleRect() {
        val rect =
            if (recyclerView.getGlobalVisibleRect(visibleRect)) {
                Rect(visibleRect).apply {
                    left += insetLeft
                    top += insetTop
                    right = maxOf(left, right - insetRight)
                    bottom = maxOf(top, bottom - insetBottom)
                }
            } else {
                Rect()
            }
        visibleRect.set(rect)
    }

    /**
     * Updates the visible and focused states; a null argument leaves that state unchanged.
     * Rechecks visibility when the RecyclerView becomes visible and focused, and passes the
     * combined state to the children.
     */
    fun updateState(
        visible: Boolean? = null,
        focused: Boolean? = null,
    ) {
        visible?.let { this.visible = it }
        focused?.let { this.focused = it }
        val readableNow = isVisibleAndFocused()
        if (lastReadable != readableNow) {
            lastReadable = readableNow
            if (readableNow) {
                // Deferred with post. checkVisibility still requires the visible and focused state
                // when it runs.
                recyclerView.post {
                    checkVisibility(computeRect = true, notifyChildren = true)
                }
            }
        }
        // Children receive the state on every call, even when it did not change.
        recyclerView.children.forEach { child ->
            // 1: combined visible and focused state of the RecyclerView
            child.getItemReadStateHandler().dispatchMessage(1, readableNow)
        }
    }

    /**
     * Recomputes the visible rect and/or notifies the children, as long as the activity
     * is not finishing and the RecyclerView is visible and focused.
     */
    fun checkVisibility(
        computeRect: Boolean = false,
        notifyChildren: Boolean = false,
    ) {
        val activity = recyclerView.context.findActivity()
        // Nothing happens when the context does not resolve to an Activity.
        if (activity?.isFinishing == false && isVisibleAndFocused()) {
            if (computeRect) {
                computeVisibleRect()
            }
            if (notifyChildren) {
                notifyChildrenRect()
            }
        }
    }

    /**
     * Passes the current visible rect to all child views.
     */
    fun flushReadState() {
        checkVisibility(notifyChildren = true)
    }

    fun forceCheck() {
        checkVisibility(computeRect = true, notifyChildren = true)
    }

    fun scheduleMarkRead() {
        recyclerView.post {
            checkVisibility(notifyChildren = true)
            // Without arguments this re-sends the current readable state to the children without
            // changing it.
            updateState()
        }
    }

    /**
     * Rechecks the children's read state; forceToScrollStop also recomputes the visible rect, as
     * when scrolling stops.
     */
    fun update(forceToScrollStop: Boolean = false) {
        if (forceToScrollStop) forceCheck() else flushReadState()
    }

    fun flushPendingReadState() {
        checkVisibility(notifyChildren = true)
    }
}
