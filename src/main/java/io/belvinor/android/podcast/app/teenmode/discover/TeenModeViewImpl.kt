/*
 * Implements TeenModeView over the binding's list, refresh layout, action bar and background,
 * reading each view once at construction.
 */
package io.belvinor.android.podcast.app.teenmode.discover

import android.view.View
import android.widget.FrameLayout
import io.belvinor.android.podcast.app.binding.RefreshRecyclerBinding
import io.belvinor.android.podcast.app.teenmode.contract2.TeenModeView
import io.belvinor.android.podcast.utils.view.anim.gone as hide
import io.belvinor.android.podcast.app.player.urlnotification.view.show
import io.belvinor.android.widget.markread.MarkReadRecyclerView
import io.belvinor.android.widget.refresh.RefreshLayout

class TeenModeViewImpl(private val binding: RefreshRecyclerBinding) : TeenModeView {

    private val recyclerView: MarkReadRecyclerView = binding.recyclerView
    private val refreshLayout: RefreshLayout = binding.layRefresh
    private val actionBar: FrameLayout = binding.layActionBar
    private val background: View = binding.vBackground

    /**
     * Scrolls the list to the top, then starts a refresh on the refresh layout.
     */
    override fun reset() {
        recyclerView.scrollToPosition(0)
        refreshLayout.startRefresh()
    }

    /**
     * The action bar and background always end in opposite states: when the bar shows, the
     * background hides, and the reverse.
     */
    override fun setBarVisible(visible: Boolean) {
        actionBar.run {
            if (visible) {
                show()
            } else {
                hide()
            }
        }
        background.run {
            if (visible) {
                hide()
            } else {
                show()
            }
        }
    }

}
