package io.belvinor.android.podcast.widget.snap

import android.util.DisplayMetrics
import android.view.View
import androidx.annotation.NonNull
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Base SnapHelper whose fling moves at most [getMaxFlingItems] items.
 */
abstract class BaseSnapHelper : SnapHelper() {

    /**
     * Created from the first layout manager passed in and reused for every later call.
     */
    private var orientationHelper: OrientationHelper? = null

    private var recyclerView: RecyclerView? = null

    protected abstract fun getMaxFlingItems(): Int

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        // Kept so the scroller can read the context and the layout manager.
        this.recyclerView = recyclerView
    }

    abstract override fun calculateDistanceToFinalSnap(
        @NonNull layoutManager: RecyclerView.LayoutManager,
        @NonNull targetView: View
    ): IntArray

    abstract override fun findSnapView(@NonNull layoutManager: RecyclerView.LayoutManager): View?

    override fun createScroller(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller? {
        if (layoutManager is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            // attachToRecyclerView must have been called with a non-null view first, or this
            // throws.
            return object : LinearSmoothScroller(this.recyclerView!!.context) {
                override fun onTargetFound(
                    targetView: View,
                    state: RecyclerView.State,
                    action: RecyclerView.SmoothScroller.Action
                ) {
                    val recyclerView = this@BaseSnapHelper.getRecyclerView()!!
                    val layoutManager = recyclerView.layoutManager!!
                    val snapDistances: IntArray =
                        calculateDistanceToFinalSnap(layoutManager, targetView)
                    val dx = snapDistances[0]
                    val dy = snapDistances[1]
                    val time = calculateTimeForDeceleration(max(abs(dx), abs(dy)))
                    // Only a positive duration is applied; otherwise the action keeps its current
                    // values.
                    if (time > 0) {
                        action.update(dx, dy, time, mDecelerateInterpolator)
                    }
                }

                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    // Milliseconds per pixel. At 480 dpi this is 0.125 ms, so 800 px takes 100 ms.
                    return 60f / displayMetrics.densityDpi
                }
            }
        }
        return null
    }

    //region Fling Logic

    override fun findTargetSnapPosition(
        @NonNull layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Int {
        // Returns -1 whenever no target position can be picked.
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) return -1
        val itemCount = layoutManager.itemCount
        if (itemCount == 0) return -1
        val currentSnapView = findSnapView(layoutManager) ?: return -1
        val currentSnapPosition = layoutManager.getPosition(currentSnapView)
        if (currentSnapPosition == -1) return -1
        val vectorProvider =
            layoutManager as RecyclerView.SmoothScroller.ScrollVectorProvider
        // deltaJumps sign comes from the velocity which may not match the order of positions in
        // the LayoutManager. To overcome this, we ask for a vector from a focused SnapView to
        // determine if we are heading to the increasing or decreasing position
        val vectorForEnd =
            vectorProvider.computeScrollVectorForPosition(itemCount - 1) ?: return -1
        var deltaJumps = 0
        // When this condition is false, deltaJumps stays 0 and -1 is returned.
        if (layoutManager.canScrollHorizontally()) {
            deltaJumps = computeFlingOffset(
                layoutManager,
                getOrientationHelper(layoutManager),
                velocityX,
                0
            )
            // A negative x toward the last item means higher positions lie toward smaller x, so
            // the jump direction is flipped.
            if (vectorForEnd.x < 0) {
                deltaJumps = -deltaJumps
            }
        }
        if (deltaJumps == 0) return -1
        var targetPos = currentSnapPosition + deltaJumps
        // Clamped into 0..itemCount - 1. For example, position 0 with a jump of -1 stays at 0.
        if (targetPos < 0) targetPos = 0
        if (targetPos >= itemCount) targetPos = itemCount - 1
        return targetPos
    }

    protected fun getOrientationHelper(
        @NonNull layoutManager: RecyclerView.LayoutManager
    ): OrientationHelper {
        if (orientationHelper == null) {
            orientationHelper =
                OrientationHelper.createHorizontalHelper(layoutManager)
        }
        return orientationHelper!!
    }

    /**
     * Calculate scroll distance from the velocity and layout visibility of a view.
     *
     * @param layoutManager [RecyclerView.LayoutManager] that is linked to current RecyclerView.
     * @param orientationHelper [OrientationHelper] created by provided LayoutManager.
     * @param velocityX fling velocity along X axis.
     * @param velocityY fling velocity along Y axis.
     * @return actual scroll distance in pixels (generally we should return one view height or width
     * at a time).
     */
    private fun computeFlingOffset(
        layoutManager: RecyclerView.LayoutManager,
        orientationHelper: OrientationHelper,
        velocityX: Int,
        velocityY: Int
    ): Int {
        val velocities = calculateScrollDistance(velocityX, velocityY)
        val avgSize = averageItemSize(layoutManager, orientationHelper)
        // With no usable size there is no jump.
        if (avgSize <= 0) return 0
        // Uses the component with the larger magnitude. On a tie the second one is used.
        val maxVelocity = if (Math.abs(velocities[0]) > Math.abs(velocities[1])) velocities[0] else velocities[1]
        val scrollDistance = (maxVelocity / avgSize).roundToInt()
        val jumps = abs(scrollDistance)
        // The sign is kept and the magnitude is capped at getMaxFlingItems(). For example, 3000 /
        // 400 = 7.5 rounds to 8, which is capped to 1 here; -3000 gives -1.
        return if (jumps > 0) scrollDistance / jumps * min(jumps, getMaxFlingItems()) else 0
    }

    /**
     * Calculate average item size from the given LayoutManager or provided orientationHelper.
     *
     * @param layoutManager [RecyclerView.LayoutManager] that is linked to current RecyclerView.
     * @param orientationHelper [OrientationHelper] created by provided LayoutManager.
     * @return Average size of visible items. (return 1 if layout manager doesn't include any child)
     */
    private fun averageItemSize(layoutManager: RecyclerView.LayoutManager, orientationHelper: OrientationHelper): Float {
        val childCount = layoutManager.childCount
        // Returns 1 rather than 0, so the caller's division stays finite.
        if (childCount == 0) return 1F
        // The sum of visible view sizes.
        var sumOfVisibleItemSize = 0

        // The count of visible view.
        val visibleCount: Int
        var startChild: View? = null
        var endChild: View? = null
        var minPosition = Int.MAX_VALUE
        var maxPosition = Int.MIN_VALUE
        for (j in 0 until childCount) {
            val child = layoutManager.getChildAt(j)!!
            val position = layoutManager.getPosition(child)
            // Children without an adapter position are ignored.
            if (position == -1) {
                continue
            }
            if (position < minPosition) {
                minPosition = position
                startChild = child
            }
            if (position > maxPosition) {
                maxPosition = position
                endChild = child
            }
        }
        if (startChild == null || endChild == null) {
            // All RV children are undefined.
            return 1F
        }
        // This is the span covered between the lowest-position and highest-position children.
        val first = min(orientationHelper.getDecoratedStart(startChild), orientationHelper.getDecoratedStart(endChild))
        val end = max(orientationHelper.getDecoratedEnd(startChild), orientationHelper.getDecoratedEnd(endChild))
        val visibleItemsSize = end - first
        if (visibleItemsSize == 0) {
            // Divided by zero error.
            return 1F
        }
        sumOfVisibleItemSize += visibleItemsSize
        // Counts positions between the extremes rather than children. For example, positions 3..5
        // spanning 900 px give 300.
        visibleCount = maxPosition - minPosition + 1
        return sumOfVisibleItemSize * 1F / visibleCount
    }

    //endregion

    protected fun getRecyclerView(): RecyclerView? {
        return recyclerView
    }
}
