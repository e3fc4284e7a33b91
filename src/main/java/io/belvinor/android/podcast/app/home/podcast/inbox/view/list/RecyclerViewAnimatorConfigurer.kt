package io.belvinor.android.podcast.app.home.podcast.inbox.view.list

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.utils.view.adapter.builder.ListItemAnimator
import io.belvinor.android.podcast.utils.view.adapter.builder.swipe.SwipeItemTouchCallback
import io.belvinor.android.podcast.utils.view.animation.Interpolators

/**
 * Used as configureList. Durations are set only when an animator exists, and the interpolator only
 * for a ListItemAnimator.
 */
object RecyclerViewAnimatorConfigurer : (RecyclerView) -> Unit {

    override fun invoke(rv: RecyclerView) {
        rv.itemAnimator?.apply {
            removeDuration = 200L
            moveDuration = 300L
            (this as? ListItemAnimator)?.setInterpolator(Interpolators.emphasizedSoft)
        }
        // Each call creates a new callback and helper, so invoking it twice on one view attaches
        // two helpers.
        val callback = object : SwipeItemTouchCallback(0) {}
        ItemTouchHelper(callback)
            .attachToRecyclerView(rv)
    }
}
