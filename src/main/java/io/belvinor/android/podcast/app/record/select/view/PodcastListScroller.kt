/*
 * Adapts the podcast RecyclerView from the record-select binding to the RecordListContext
 * contract, exposing that view's context and a bounds-checked scroll.
 */
package io.belvinor.android.podcast.app.record.select.view

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.RecordSelectBinding
import io.belvinor.android.podcast.app.pilot.recordlist.contract.RecordListContext

class PodcastListScroller(activityRecordSelectBinding: RecordSelectBinding) : RecordListContext {

    private val recyclerView: RecyclerView = activityRecordSelectBinding.rvPodcasts

    override fun scrollTo(position: Int) {
        // Scrolls only when an adapter is set and position is in 0 until itemCount; with 5 items,
        // a position of 5 or -1 does nothing.
        recyclerView.adapter?.itemCount?.run {
            position.takeIf { it in 0 until this }
        }?.run {
            recyclerView.scrollToPosition(this)
        }
    }

    override val context: Context get() = recyclerView.context
}
