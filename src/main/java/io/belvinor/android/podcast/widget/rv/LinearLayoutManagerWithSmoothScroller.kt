/*
 * Vertical linear layout manager whose smoothScrollToPosition() runs a custom scroller that
 * settles the target item a fixed offset away from the snapped edge. Each call builds a new
 * OffsetSmoothScroller carrying that offset, and calculateDtToFit() adds the offset to the
 * distance. The snap edge is the end when reverseDirection is set and the start otherwise.
 */
package io.belvinor.android.podcast.widget.rv

import android.content.Context
import android.graphics.PointF
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * A LinearLayoutManager that has a modified smooth scroller with a fixed
 * duration and an offset from the snapped edge.
 */
class LinearLayoutManagerWithSmoothScroller(
    context: Context,
    private val reverseDirection: Boolean,
    private var pageOffset: Int
) : ExactOffsetLinearLayoutManager(
    context = context,
    orientation = RecyclerView.VERTICAL,
    reverseLayout = false
) {

    /**
     * Snaps to the start edge.
     */
    constructor(context: Context, offset: Int) : this(context, false, offset)

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        // compute custom offset: postion == 0 -> offset = 0
        val scroller = OffsetSmoothScroller(
            context = recyclerView.context,
            offset = when (position) {
                // The first item gets no offset, so it lands flush with the edge.
                0 -> 0
                else -> pageOffset
            }
        )
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    private inner class OffsetSmoothScroller(
        context: Context,
        private val offset: Int
    ) : LinearSmoothScroller(context) {

        /**
         * Deceleration always takes 300 ms, whatever the distance.
         */
        override fun calculateTimeForDeceleration(dx: Int): Int {
            return 300
        }

        override fun getHorizontalSnapPreference(): Int {
            return if (reverseDirection) SNAP_TO_END else SNAP_TO_START
        }

        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            return this@LinearLayoutManagerWithSmoothScroller.computeScrollVectorForPosition(targetPosition)
        }

        override fun getVerticalSnapPreference(): Int {
            return if (reverseDirection) SNAP_TO_END else SNAP_TO_START
        }

        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            return when (snapPreference) {
                // A positive offset leaves the view further from the start. With boxStart 0,
                // viewStart 500 and offset 40, dt = -460, which moves the view to 40 px from the
                // top.
                SNAP_TO_START -> boxStart - viewStart + offset
                SNAP_TO_END -> boxEnd - viewEnd - offset
                SNAP_TO_ANY -> {
                    val dtStart = boxStart - viewStart + offset
                    // SNAP_TO_ANY moves the view only when it falls outside the box shrunk by
                    // offset on both sides; otherwise it returns 0.
                    if (dtStart > 0) return dtStart
                    val dtEnd = boxEnd - viewEnd - offset
                    if (dtEnd < 0) return dtEnd
                    0
                }

                else -> throw IllegalArgumentException(
                    "snap preference should be one of the constants "
                            + "defined in SmoothScroller, starting with SNAP_"
                )
            }
        }
    }
}
