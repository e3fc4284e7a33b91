/*
 * Implements the episode list API on the square RecyclerView. loadPage installs the square layout
 * manager and keeps it, selectTab scrolls to a position, and setSearchKey only shows the given
 * text as a toast. It also follows the host activity's lifecycle and cancels the layout manager's
 * animation on STOP, which has an effect only after loadPage has stored a manager.
 */
package io.belvinor.android.podcast.app.record.square.view

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.PilotSquareBinding
import io.belvinor.android.podcast.app.pilot.square.contract.EpisodeListApi
import io.belvinor.android.podcast.app.singleton.event.getPageNamesOfView
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.format.showToast
import io.belvinor.android.podcast.utils.view.activity.ActivityLifecycleEvent
import io.belvinor.android.podcast.utils.view.activity.lifecycleEvents
import io.belvinor.android.podcast.utils.view.adapter.builder.setupSquareLayout
import io.belvinor.android.widget.layoutmanager.SquareLayoutManager
import io.belvinor.android.widget.markread.MarkReadRecyclerView

class SquareListView(binding: PilotSquareBinding) : EpisodeListApi {

    private val recyclerView: MarkReadRecyclerView = binding.squareList
    /**
     * This is null until loadPage runs, and each later loadPage call replaces it.
     */
    private var layoutManager: SquareLayoutManager? = null

    override val pageNames: Pair<PageName, PageName>
        get() = recyclerView.getPageNamesOfView()

    override fun loadPage(squareItemSize: Int, decorationSpace: Int, onItemSelected: (Int) -> Unit) {
        layoutManager = recyclerView.setupSquareLayout(squareItemSize, decorationSpace, onItemSelected)
    }

    override fun selectTab(id: Int) {
        recyclerView.smoothScrollToPosition(id)
    }

    override fun setSearchKey(msg: String) {
        recyclerView.showToast(msg)
    }

    init {
        // If the binding has no activity, no lifecycle subscription is made and STOP is never
        // handled.
        binding.getActivity()?.lifecycleEvents()
            ?.doOnNext { onActivityStateChanged(it) }?.subscribe()
    }

    private fun onActivityStateChanged(event: ActivityLifecycleEvent) {
        if (event == ActivityLifecycleEvent.STOP) {
            layoutManager?.cancelAnimation()
        }
    }
}
