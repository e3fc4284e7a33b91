/*
 * Makes the vertical scroll offset exact by remembering the measured height of each item it lays
 * out and summing the heights above the first visible item. measureChildWithMargins() fills the
 * height cache that computeVerticalScrollOffset() reads.
 */
package io.belvinor.android.podcast.widget.rv

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 慎用：全量计算 Height 来支持 computeVerticalScrollOffset
 */
open class ExactOffsetLinearLayoutManager(
    context: Context,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * Keyed by adapter position. A position never measured reads as 0, so its height is left out
     * of the offset.
     */
    private val measuredHeights = SparseIntArray()

    private fun getCachedHeight(position: Int): Int {
        return measuredHeights[position]
    }

    override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
        super.measureChildWithMargins(child, widthUsed, heightUsed)
        val position = (child.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
        measuredHeights.put(position, child.measuredHeight)
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        if (childCount == 0) {
            return 0
        }
        val firstChildPosition = findFirstVisibleItemPosition()
        var scrollY = 0
        for (position in 0 until firstChildPosition) {
            scrollY += getCachedHeight(position)
        }
        val view = findViewByPosition(firstChildPosition)
        // A first visible item partly scrolled above the top has a negative top, which is added
        // on. For example, heights 100 and 120 above it and top = -30 give 250.
        return if (view != null && view.top < 0) {
            scrollY - view.top
        } else scrollY
    }
}
