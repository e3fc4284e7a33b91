/*
 * Horizontal snap helper that aligns the snapped item's start with the list's start padding and
 * lets a fling move one item at a time. findSnapView() picks the item to align.
 * calculateDistanceToFinalSnap() returns that item's horizontal distance to the start, leaving the
 * vertical distance 0.
 */
package io.belvinor.android.podcast.widget.snap

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 保证 start 对齐的 SnapHelper
 */
class StartSnapHelper : BaseSnapHelper() {

    override fun getMaxFlingItems() = 1

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        out[0] = distanceToStart(targetView, getOrientationHelper(layoutManager))
        return out
    }

    private fun distanceToStart(targetView: View, helper: OrientationHelper): Int {
        return helper.getDecoratedStart(targetView) - helper.startAfterPadding
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager.canScrollHorizontally()) {
            return findSnapView(layoutManager, getOrientationHelper(layoutManager))
        }
        return null
    }

    private fun findSnapView(
        layoutManager: RecyclerView.LayoutManager,
        helper: OrientationHelper
    ): View? {
        if (layoutManager is LinearLayoutManager) {
            val startPresentation = layoutManager.findFirstVisibleItemPosition()
            if (startPresentation == RecyclerView.NO_POSITION) {
                return null
            }
            // Once the last item is fully visible, no snap view is returned, so no snap is made at
            // the end of the list.
            if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) {
                return null
            }

            val current = layoutManager.findViewByPosition(startPresentation)
            // If the first visible item's end lies before half its width, or at or before 0, the
            // next item is chosen. For example, a 200 px item whose end sits at 80 yields the next
            // item.
            return if (helper.getDecoratedEnd(current) < helper.getDecoratedMeasurement(current) / 2 || helper.getDecoratedEnd(current) <= 0) {
                layoutManager.findViewByPosition(startPresentation + 1)
            } else {
                current
            }
        }
        return null
    }
}
