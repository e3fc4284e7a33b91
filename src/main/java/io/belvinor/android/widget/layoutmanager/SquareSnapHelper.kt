package io.belvinor.android.widget.layoutmanager

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Snap helper for [SquareLayoutManager], similar to [androidx.recyclerview.widget.PagerSnapHelper]
 * but snapping in both horizontal and vertical directions.
 *
 * Snapping is performed through [SquareLayoutManager.scrollToIndex].
 *
 * @see androidx.recyclerview.widget.PagerSnapHelper
 *
 * @see androidx.recyclerview.widget.SnapHelper
 */
class SquareSnapHelper : RecyclerView.OnFlingListener() {
    private var recyclerView: RecyclerView? = null
    private var scroller: Scroller? = null

    /**
     * Snaps only once scrolling settles to idle after real movement; the scrolled flag keeps an
     * idle state reached without any scroll from triggering a snap.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        private var scrolled = false
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolled) {
                scrolled = false
                snapToTargetView()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Note that we only track horizontal/vertical scroll of RecyclerView
            if (dx != 0 || dy != 0) {
                scrolled = true
            }
        }
    }

    /**
     * Simulates a fling from the origin with unbounded limits and returns the final x and y
     * offsets in pixels, or null before a scroller exists.
     */
    private fun computeFinalFling(velocityX: Int, velocityY: Int): IntArray? {
        val out = IntArray(2)

        scroller?.fling(
            0, 0, velocityX, velocityY,
            Int.MIN_VALUE, Int.MAX_VALUE, Int.MIN_VALUE, Int.MAX_VALUE
        )
        out[0] = scroller?.finalX ?: return null
        out[1] = scroller?.finalY ?: return null
        return out
    }

    /**
     * Returns the cell size used to turn pixels into cells. Callers pass the helper of the other
     * axis, so horizontal distances are divided by cellWidth and vertical ones by cellHeight.
     */
    private fun getDistanceRatio(
        layoutManager: RecyclerView.LayoutManager,
        orientationHelper: OrientationHelper
    ): Float {
        if (layoutManager.childCount == 0) {
            return 1f
        }

        if (layoutManager is SquareLayoutManager) {
            return if (orientationHelper == getHorizontalHelper(layoutManager))
                layoutManager.cellHeight.toFloat()
            else
                layoutManager.cellWidth.toFloat()
        }
        return 1f
    }

    /**
     * Compute the snap distance according to the horizontal velocity and vertical velocity
     * performed by the touch of RecyclerView.
     *
     * @param layoutManager     The [RecyclerView.LayoutManager] associated with the attached [RecyclerView].
     * @param orientationHelper The layout orientation helper in which the [SquareSnapHelper]
     * to be computed.
     * @param velocityX         The horizontal velocity of the view:[RecyclerView]
     * @param velocityY         The vertical velocity of the view:[RecyclerView]
     * @return The snap distance in cells, `-1` when the fling could not be computed and `0`
     * when the distance ratio is not positive.
     */
    private fun calculateSnapDistance(
        layoutManager: RecyclerView.LayoutManager,
        orientationHelper: OrientationHelper,
        velocityX: Int,
        velocityY: Int
    ): Int {

        val distances: IntArray = computeFinalFling(velocityX, velocityY) ?: return -1

        val ratio: Float = getDistanceRatio(layoutManager, orientationHelper)
        // Guards the division below against a zero or negative cell size.
        if (ratio <= 0) {
            return 0
        }
        // Callers pass zero for one velocity, so this picks the axis actually being measured.
        val distance: Int = if (abs(distances[0]) > abs(distances[1])) {
            distances[0]
        } else {
            distances[1]
        }

        // For example, a fling ending 700 px out with 300 px cells gives 2.33, rounded to 2 cells.
        return (distance / ratio).roundToInt()
    }

    /**
     * Get the child view closest to the center of the RecyclerView.
     *
     * @param layoutManager     The [RecyclerView.LayoutManager] associated with the attached
     * [RecyclerView].
     * @param horizontalHelper  The layout orientation helper in which the [SquareSnapHelper]
     * to be computed.
     * @param verticalHelper    The layout orientation helper in which the [SquareSnapHelper]
     * to be computed.
     * @return The focused view.
     */
    private fun findCenterView(
        layoutManager: RecyclerView.LayoutManager,
        horizontalHelper: OrientationHelper,
        verticalHelper: OrientationHelper
    ): View? {
        val childCount = layoutManager.childCount
        if (childCount == 0) {
            return null
        }

        var closestChild: View? = null

        // Centre of the padded area; children are ranked by their decorated centre's distance from
        // it.
        val xCenter = horizontalHelper.startAfterPadding + horizontalHelper.totalSpace / 2
        val yCenter = verticalHelper.startAfterPadding + verticalHelper.totalSpace / 2

        var min1 = Int.MAX_VALUE
        var min2 = Int.MAX_VALUE

        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i)
            val dx = abs(
                horizontalHelper.getDecoratedStart(child)
                        + horizontalHelper.getDecoratedMeasurement(child) / 2
                        - xCenter
            )
            val dy = abs(
                verticalHelper.getDecoratedStart(child)
                        + verticalHelper.getDecoratedMeasurement(child) / 2
                        - yCenter
            )

            // A child closer to the centre replaces the current candidate.
            if (dx.toLong() * dx + dy.toLong() * dy < min1.toLong() * min1 + min2.toLong() * min2) {
                min1 = dx
                min2 = dy
                closestChild = child
            }
        }

        return closestChild
    }

    /**
     * Get the view to be snapped.
     *
     * @param layoutManager The [RecyclerView.LayoutManager] associated with the attached [RecyclerView].
     * @return The target view to be snapped, closest to the center of the RecyclerView.
     */
    private fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        return findCenterView(
            layoutManager,
            getHorizontalHelper(layoutManager),
            getVerticalHelper(layoutManager)
        )
    }

    /**
     * Determine the position that should be snapped to on fling.
     *
     * @param layoutManager [RecyclerView.LayoutManager] associated with the attached [RecyclerView].
     * Only a [SquareLayoutManager] gets a snap position.
     * @param velocityX     Fling velocity opposed to the screen position on the x-axis.
     * @param velocityY     Fling velocity opposed to the screen position on the y-axis.
     * @return The final snap position that will calculated and adjusted according to both the
     * velocity values and the end-positions of the [RecyclerView.LayoutManager].
     */
    private fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Int {
        if (layoutManager !is SquareLayoutManager) {
            return RecyclerView.NO_POSITION
        }

        val itemCount = layoutManager.itemCount
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION
        }

        val currentView: View = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION

        val currentPosition = layoutManager.getPosition(currentView)
        if (currentPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION
        }

        // A mostly vertical fling moves only rows. With vx 500 and vy 5000, the difference of 4500
        // exceeds 4000, so no column jump is made.
        val hDeltaJump: Int = if (layoutManager.canScrollHorizontally() &&
            abs(velocityY) - abs(velocityX) <= 4000
        ) {
            calculateSnapDistance(
                layoutManager,
                getVerticalHelper(layoutManager),
                velocityX,
                0
            )
        } else {
            0
        }

        val vDeltaJump: Int = if (layoutManager.canScrollVertically() &&
            abs(velocityX) - abs(velocityY) <= 4000
        ) {
            calculateSnapDistance(
                layoutManager,
                getHorizontalHelper(layoutManager),
                0,
                velocityY
            )
        } else {
            0
        }

        // Columns and rows below are 1-based. With spanCount 4, position 9 is column 2, row 3.
        val spanCount = layoutManager.spanCount
        val rowCount = layoutManager.rowCount

        var currentColumn = currentPosition % spanCount + 1
        var currentRow = currentPosition / spanCount + 1

        var dx = hDeltaJump
        // Clamps the jump to the grid. From column 3 of 4 a jump of +2 gives 1, ending in the last
        // column; from column 2 a jump of -5 gives -1, ending in column 1.
        val cl = currentColumn + hDeltaJump
        if (cl >= spanCount) {
            dx = abs(spanCount - currentColumn)
        } else if (cl <= 0) {
            currentColumn -= 1
            dx = -currentColumn
        }

        // Same clamp for rows, so the target stays between the first and last row.
        var dy = vDeltaJump
        val rt = currentRow + vDeltaJump
        if (rt >= rowCount) {
            dy = abs(rowCount - currentRow)
        } else if (rt <= 0) {
            currentRow -= 1
            dy = -currentRow
        }

        // At most 3 cells per axis per fling; rows become index steps via spanCount, so dy 5 with
        // spanCount 4 gives 12.
        val vJumpToIndex =
            if (dy > 0) {
                min(3, dy)
            } else {
                max(-3, dy)
            } * spanCount
        val hJumpToIndex =
            if (dx > 0) {
                min(3, dx)
            } else {
                max(-3, dx)
            }

        val delta = hJumpToIndex + vJumpToIndex

        // Returning NO_POSITION makes onFling return false, so RecyclerView runs its own fling and
        // the scroll listener snaps once it is idle.
        if (delta == 0) {
            return RecyclerView.NO_POSITION
        }

        val targetPos = currentPosition + delta

        // Keeps the target within 0 until itemCount.
        return when {
            targetPos < 0 -> {
                0
            }
            targetPos >= itemCount -> {
                itemCount - 1
            }
            else -> {
                targetPos
            }
        }
    }

    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null

    /**
     * Lazily create the vertical [OrientationHelper].
     *
     * @param layoutManager The [RecyclerView.LayoutManager] associated with the attached [RecyclerView].
     * @return The corresponding [OrientationHelper].
     */
    private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        // Created on first use and reused while the same layoutManager is passed.
        verticalHelper = verticalHelper?.takeIf { it.layoutManager === layoutManager }
            ?: OrientationHelper.createVerticalHelper(layoutManager)
        return verticalHelper!!
    }

    /**
     * Lazily create the horizontal [OrientationHelper].
     *
     * @param layoutManager The [RecyclerView.LayoutManager] associated with the attached [RecyclerView].
     * @return The corresponding [OrientationHelper].
     */
    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        horizontalHelper = horizontalHelper?.takeIf { it.layoutManager === layoutManager }
            ?: OrientationHelper.createHorizontalHelper(layoutManager)
        return horizontalHelper!!
    }

    /**
     * Throws if any fling listener is already set, including this helper when attached to the same
     * view twice.
     */
    private fun setupRecyclerView() {
        if (recyclerView?.onFlingListener != null) {
            throw IllegalStateException("An instance of OnFlingListener already set.")
        }

        recyclerView?.addOnScrollListener(scrollListener)
        recyclerView?.onFlingListener = this
    }

    /**
     * Scroll the [SquareLayoutManager] to the position computed from the fling velocity.
     *
     * @param layoutManager The [RecyclerView.LayoutManager] associated with the attached [RecyclerView].
     * @param velocityX     Fling velocity opposed to the screen position on the x-axis.
     * @param velocityY     Fling velocity opposed to the screen position on the y-axis.
     * @return `false` when the layout manager is not a [SquareLayoutManager] or if
     * [findTargetSnapPosition] returns [RecyclerView.NO_POSITION].
     */
    private fun snapFromFling(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Boolean {
        if (layoutManager !is SquareLayoutManager) {
            return false
        }

        val targetPosition = findTargetSnapPosition(layoutManager, velocityX, velocityY)
        if (targetPosition == RecyclerView.NO_POSITION) {
            return false
        }

        layoutManager.scrollToIndex(targetPosition)
        return true
    }

    /**
     * Snap to a target position when the fling is faster than the minimum fling velocity.
     *
     * @param velocityX Fling velocity opposed to the screen position on the x-axis.
     * @param velocityY Fling velocity opposed to the screen position on the y-axis.
     * @return `true` when the flinging is already performed, while the `false` is not.
     */
    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        val layoutManager = recyclerView?.layoutManager ?: return false
        val minFlingVelocity = recyclerView?.minFlingVelocity ?: return false

        // Only flings faster than the minimum on at least one axis are handled here; false leaves
        // the fling to RecyclerView.
        return (abs(velocityY) > minFlingVelocity || abs(velocityX) > minFlingVelocity) &&
                snapFromFling(layoutManager, velocityX, velocityY)
    }

    companion object

    /**
     * Make the dest view to be focused and display at the center of the screen. This function can
     * also be specifically invoked by manual control.
     *
     */
    fun snapToTargetView() {
        val layoutManager = recyclerView?.layoutManager ?: return

        val targetView: View? = findSnapView(layoutManager)
        val targetPosition = if (targetView != null) {
            layoutManager.getPosition(targetView)
        } else {
            return
        }

        if (layoutManager !is SquareLayoutManager) {
            return
        }

        layoutManager.scrollToIndex(targetPosition)
    }

    /**
     * Called when you attached the [SquareSnapHelper] with a [RecyclerView].
     *
     * @param rv The view to be attached to.
     */
    fun attachToRecyclerView(rv: RecyclerView?) {
        if (recyclerView === rv) {
            return
        }
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView?.onFlingListener = null
        recyclerView = rv
        if (rv != null) {
            // The Scroller is only used to compute fling end points and never drives drawing.
            scroller = Scroller(rv.context, DecelerateInterpolator())

            setupRecyclerView()
        }
    }
}
