/*
 * Switches a RecyclerView between a three-column grid and a single-column list, and pairs each
 * layout with its own spacing decoration. Both layout managers and both decorations are built
 * lazily on first use, then reused on every later switch. updateLayoutStyle sets the layout
 * manager first, then clears the existing decorations before adding the matching one. Grid spacing
 * for each item is worked out from its adapter position and the current item count.
 */
package io.belvinor.android.podcast.app.feed.layoutstyle

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.utils.view.decoration.SpacingDecoration
import io.belvinor.android.podcast.utils.view.decoration.clearItemDecorations
import io.belvinor.android.sdk.ktx.dimen.dpToPx

class LayoutStyleManager(
    private val rvList: RecyclerView
) {

    /**
     * lazy takes the factory object itself as its initializer, because GridDecorationFactory is a
     * () -> GridItemDecoration function; it runs once, on first access.
     */
    private val gridDecoration: GridDecorationFactory.GridItemDecoration by lazy(GridDecorationFactory())
    private val listDecoration: SpacingDecoration by lazy {
        SpacingDecoration(top = dpToPx(rvList.context, 16))
    }
    private val gridLayoutManager: GridLayoutManager by lazy {
        // The span count 3 must match the divisor 3 in GridItemDecoration, or the first-row and
        // last-row spacing lands on the wrong items.
        GridLayoutManager(rvList.context, 3).also {
            it.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                // items of view type 2 take the whole row
                override fun getSpanSize(position: Int): Int {
                    // With no adapter, null == 2 is false, so the item takes one span.
                    return when (rvList.adapter?.getItemViewType(position) == 2) {
                        true  -> 3
                        false -> 1
                    }
                }
            })
        }
    }
    private val linearLayoutManager by lazy {
        LinearLayoutManager(rvList.context)
    }

    // style 1 is the grid, any other value the list
    fun updateLayoutStyle(style: Int) {
        if (style == 1) {
            rvList.layoutManager = gridLayoutManager
            // Clearing before adding stops the old style's decoration from stacking with the new
            // one on each switch.
            rvList.clearItemDecorations()
            rvList.addItemDecoration(gridDecoration)
        } else {
            rvList.layoutManager = linearLayoutManager
            rvList.clearItemDecorations()
            rvList.addItemDecoration(listDecoration)
        }
    }

    /**
     * Implementing a function type lets an instance be handed straight to lazy, with no lambda
     * needed.
     */
    private class GridDecorationFactory : () -> GridDecorationFactory.GridItemDecoration {
        override fun invoke(): GridItemDecoration = GridItemDecoration()

        class GridItemDecoration : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Position 7 gives row 2. A -1 keeps row at -1, so it is never treated as the
                // first row. With an itemCount of 9, lastRow is (9-1)/3 = 2.
                val row: Int =
                    parent.getChildAdapterPosition(view).takeIf { it != -1 }?.let { it / 3 } ?: -1
                // With no items, (0 - 1) / 3 truncates toward zero, so lastRow is 0.
                val lastRow = (state.itemCount - 1) / 3
                val context = view.context
                // Each side gets 1dp, so neighbouring columns end up 2dp apart. For example,
                // position 1 of 9 items is in row 0: it gets 10dp on top and 0dp at the bottom.
                outRect.set(
                    dpToPx(context, 1),
                    // 列表项顶部间距
                    if (row == 0) dpToPx(context, 10) else dpToPx(context, 2),
                    dpToPx(context, 1),
                    // 列表项底部间距
                    if (row == lastRow) dpToPx(context, 10) else dpToPx(context, 0)
                )
            }

        }

    }
}
