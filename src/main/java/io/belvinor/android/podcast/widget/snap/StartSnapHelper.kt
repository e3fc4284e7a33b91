package io.belvinor.android.podcast.widget.snap

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 保证 start 对齐的 SnapHelper
 */
class StartSnapHelper : BaseSnapHelper() {

    /**
     * A fling moves at most one item.
     */
    override fun getMaxFlingItems() = 1

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        // Only the x distance is set, so y is always 0.
        out[0] = distanceToStart(targetView, getOrientationHelper(layoutManager))
        return out
    }

    private fun distanceToStart(targetView: View, helper: OrientationHelper): Int {
        return helper.g(targetView) - helper.m()
    }

    override fun h(layoutManager: RecyclerView.LayoutManager): View? {
        // When this condition is false there is no snap view and nothing snaps.
        if (layoutManager.l()) {
            return findSnapView(layoutManager, getOrientationHelper(layoutManager))
        }
        return null
    }

    private fun findSnapView(
        layoutManager: RecyclerView.LayoutManager,
        helper: OrientationHelper
    ): View? {
        if (layoutManager is LinearLayoutManager) {
            val startPresentation = layoutManager.b2()
            // No snap view exists when the first position is unknown.
            if (startPresentation == RecyclerView.NO_POSITION) {
                return null
            }
            if (layoutManager.c2() == layoutManager.Z() - 1) {
                return null
            }

            val current = layoutManager.D(startPresentation)
            return if (helper.d(current) < helper.e(current) / 2 || helper.d(current) <= 0) {
                layoutManager.D(startPresentation + 1)
            } else {
                current
            }
        }
        return null
    }
}
