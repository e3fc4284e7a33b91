/*
 * Lays out top-list entries as horizontal pages and drives a row of page indicator bars for them,
 * as the view side of TopListPresenter. setMaxItemCount sizes the grid so one page fills exactly
 * one column. setPageCount builds the bars and switches between the multi-page and single-page
 * look, and selectPageAt maps an adapter position to a page and recolours the bars. pageSize is
 * shared by the span lookup and selectPageAt, so positions map to the right pages only after
 * setMaxItemCount has run.
 */
package io.belvinor.android.podcast.app.billboard.view2

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.BillboardListBinding
import io.belvinor.android.podcast.app.billboard.page.toplist.contract.TopListPresenter
import io.belvinor.android.sdk.ktx.content.colorOf
import io.belvinor.android.sdk.ktx.dimen.dpToPx
import router.startRouter

class BillboardPager(binding: BillboardListBinding) : TopListPresenter {

    private val billboardList = binding.rvBillboards
    private val indicatorLayout = binding.layIndicators
    private val divider = binding.vDivide

    private var selectedPosition = -1
    private var pageSize = 2
    /**
     * Null until the first setMaxItemCount call, so the first call always builds a layout manager;
     * later calls with the same count keep the current one.
     */
    private var lastCount: Int? = null

    override fun setMaxItemCount(count: Int) {
        if (lastCount != count) {
            lastCount = count
            pageSize = count + 1

            // One span for the page's lead item plus two per item fills a column exactly: with
            // count 3 there are 7 spans and pageSize 4, and positions 0 to 3 take 1 + 2 + 2 + 2 =
            // 7 spans.
            val l = GridLayoutManager(billboardList.context, 2 * count + 1)
            // Orientation 0 is RecyclerView.HORIZONTAL, so spans stack vertically and pages follow
            // each other sideways.
            l.setOrientation(0)
            // The first item of each page takes one span, the others two
            l.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position % pageSize == 0) 1 else 2
                }
            })
            billboardList.layoutManager = l
        }
    }

    /**
     * The bar at selectedPosition turns cyan and all others grey; with selectedPosition -1 or past
     * the last bar, every bar is grey.
     */
    private fun updateIndicatorColors() {
        (0 until indicatorLayout.childCount).forEach { i ->
            indicatorLayout.getChildAt(i)?.run {
                setBackgroundColor(
                    context.colorOf(
                        if (i == selectedPosition) R.color.c_bright_cyan
                        else R.color.c_dark_grayish_blue_ar08
                    )
                )
            }
        }
    }

    override fun setPageCount(count: Int) {
        // Indicators are added or removed here to match the count. A matching child count skips
        // the padding and visibility updates as well.
        if (indicatorLayout.childCount == count) return

        while (indicatorLayout.childCount > count) {
            indicatorLayout.removeViewAt(indicatorLayout.childCount - 1)
        }

        if (count > 1) {
            while (indicatorLayout.childCount < count) {
                // Only bars after the first get a 5dp start margin, leaving gaps between bars but
                // not before them.
                val margin = indicatorLayout.childCount != 0
                indicatorLayout.addView(
                    View(indicatorLayout.context),
                    LinearLayout.LayoutParams(0, -1).apply {
                        weight = 1f
                        if (margin) marginStart = indicatorLayout.context.dpToPx(5)
                    }
                )
            }
        }

        // Clearing the selection makes the next selectPageAt recolour the bars even if it reports
        // the same page.
        selectedPosition = -1

        // With zero pages no bars exist, yet the row stays visible and the list keeps its 12dp end
        // padding, since only a count of exactly one switches to the single-page look.
        val single = count == 1
        val paddingEnd = if (!single) {
            billboardList.context.dpToPx(12)
        } else 0
        billboardList.setPadding(
            billboardList.paddingLeft,
            billboardList.paddingTop,
            paddingEnd,
            billboardList.paddingBottom
        )
        indicatorLayout.isGone = single
        divider.isVisible = single
    }

    override fun scrollToStart() {
        billboardList.scrollToPosition(0)
    }

    override fun selectPageAt(position: Int) {
        // Integer division maps positions to pages: with pageSize 4, position 5 selects page 1.
        val index = position / pageSize
        if (index >= 0 && selectedPosition != index) {
            selectedPosition = index
            updateIndicatorColors()
        }
    }

    override fun openUrl(url: String) {
        billboardList.context.startRouter(url)
    }
}
