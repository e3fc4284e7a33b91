/*
 * Wires an episode list header to its EpisodeView presenter. It sets up the sort control, the
 * theme color of the label strip, and whether refresh is allowed based on how much of the header
 * is visible. createPresenter performs this wiring. It returns a FilterPresenter that joins the
 * label view to the same presenter.
 */
package io.belvinor.android.podcast.app.podcast.view

import android.graphics.Rect
import android.view.View
import io.belvinor.android.podcast.app.binding.PodEpiTitleBinding
import io.belvinor.android.podcast.app.podlist.contract2.EpisodeView
import io.belvinor.android.podcast.app.filter.contract.FilterListener
import io.belvinor.android.podcast.app.filter.presenter.FilterPresenter
import io.belvinor.android.podcast.app.filter.view.FilterLabelView
import io.belvinor.android.widget.markread.getReadStateHandler
import kotlin.math.max
import kotlin.math.min

class EpisodeListBinder {

    fun createPresenter(binding: PodEpiTitleBinding, presenter: EpisodeView): FilterListener {
        // This runs before setupListeners, so the sort binder's page listener is set on the
        // presenter before the label-strip listener.
        SortToggleBinder().bind(binding.utils, presenter)
        setupListeners(binding, presenter)

        return FilterPresenter(FilterLabelView(binding), presenter)
    }

    private fun setupListeners(binding: PodEpiTitleBinding, presenter: EpisodeView) {

        // The label strip takes each new theme color the presenter reports.
        presenter.setPageListener { color: Int ->
            binding.llLabels.setThemeColor(color)
        }

        // Runs on each visible-bounds update from the root's read-state handler. The computed
        // ratio and the view's top decide whether the presenter allows refresh.
        binding.root.getReadStateHandler().setRectListener { view, visibleBounds ->
            // view 在父布局中的纵向可见比例
            val visibleRatio = computeVisibleRatio(view, true, visibleBounds)

            // 可见比例小于 1 且 top 小于 0 时，view 已部分滑出父布局顶部
            presenter.setRefreshEnabled(visibleRatio < 1 && view.top < 0)
        }
    }

    /**
     * Treats the rect as the parent's extent starting at 0 and clips the view's span to it.
     * Example: height 200, top -50, bottom 150, rect height 1000 gives end 150, start 0, ratio
     * 0.75.
     */
    private fun computeVisibleRatio(view: View, vertical: Boolean, rect: Rect): Float {
        val measure = if (vertical) view.height else view.width
        val subMeasure = if (vertical) rect.height() else rect.width()
        return when {
            // A zero or negative size on either side returns 0 and never divides by zero.
            measure <= 0 || subMeasure <= 0 -> 0F
            else -> {
                val end =
                    min(subMeasure, if (vertical) view.bottom else view.right)
                val start = max(0, if (vertical) view.top else view.left)
                (end - start) * 1F / measure
            }
        }
    }

}
