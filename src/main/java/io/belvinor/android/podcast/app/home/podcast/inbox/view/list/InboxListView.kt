/*
 * Adapts a SubscribeRefreshBinding to the GuideListView contract, so callers drive the inbox list
 * through interface calls instead of touching views directly. It keeps the binding's recycler
 * view, refresh layout, action bar and background, and each override acts on one of them:
 * animating one row, toggling list visibility, tying teardown to the root's detach, or scrolling
 * to the top before a refresh.
 */
package io.belvinor.android.podcast.app.home.podcast.inbox.view.list

import android.view.View
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.SubscribeRefreshBinding
import io.belvinor.android.podcast.app.inbox.guide.contract.GuideListView
import io.belvinor.android.podcast.app.subscribe.view.activity.startSubscribeActivity
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.animation.fadeIn
import io.belvinor.android.podcast.utils.view.animation.fadeOut
import io.belvinor.android.podcast.utils.view.decoration.getLinearLayoutManager
import androidx.core.view.doOnDetach

class InboxListView(private val binding: SubscribeRefreshBinding) : GuideListView {

    private val recyclerView = binding.recyclerView
    private val refreshLayout = binding.refreshLayout
    private val actionBar = binding.actionBar
    private val background = binding.background

    override fun refreshItem(position: Int) {
        // The chain stops if no linear layout manager is found, or if the row at that position is
        // not currently laid out, so off-screen positions are ignored.
        recyclerView.getLinearLayoutManager()?.findViewByPosition(position)?.also {
            val effectView = it.findViewById<View>(R.id.ivEpisode)
            // Shrinks the row's episode image to zero size over 200 ms; rows without that view are
            // skipped.
            effectView?.animate()?.scaleX(0f)?.scaleY(0f)?.setDuration(200)?.start()
        }
    }

    override fun changeVisible(visible: Boolean) {
        recyclerView.setVisible(visible)
    }

    override fun onDestroy(action: () -> Unit) {
        // Runs once the binding root leaves the window.
        binding.root.doOnDetach { action() }
    }

    override fun showLoading() {
        binding.getContext().startSubscribeActivity()
    }

    override fun hideLoadingIndicator() {
        // 先滚动到顶部，再开始刷新
        recyclerView.scrollToPosition(0)
        refreshLayout.startRefresh()
    }

    /**
     * Moves the action bar and background in opposite directions, so that when the background
     * fades in the action bar fades out, and the reverse.
     */
    fun changeBackgroundVisibility(visible: Boolean) {
        if (visible) {
            actionBar.fadeOut()
        } else {
            actionBar.fadeIn()
        }
        with(background) {
            if (visible) {
                fadeIn()
            } else {
                fadeOut()
            }
        }
    }
}
