/*
 * Watches a RecyclerView's scrolling and reports, through one listener, when the list crosses the
 * point where the first row's title has scrolled away. The scroll listener added by attach
 * recomputes this on every scroll, keeps the background view pinned to the first row's top, and
 * compares the result with the last reported value, so the listener fires only on changes.
 * setListener and attach both return the observer for chaining.
 */
package io.belvinor.android.podcast.app.home.podcast.inbox.view.list

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.home.podcast.inbox.view.list.item.InboxTitleViewHolder

class InboxScrollObserver {

    private var listener: ((Boolean) -> Unit)? = null

    /**
     * Last reported showBackground value; it starts false, so nothing is reported until a scroll
     * first shows the background.
     */
    private var atTop = false

    private fun updateBackgroundVisibility(recyclerView: RecyclerView, background: View) {
        // The cast needs a LinearLayoutManager set on the list before the first scroll event, or
        // this line throws.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        var showBackground = lastVisibleItemPosition > 0
        layoutManager.findViewByPosition(0)?.apply {
            // Keeps the background aligned with the first row's top edge, so it scrolls up with
            // the header.
            background.y = top.toFloat()
            val l = -top
            val titleVH = recyclerView.findContainingViewHolder(this) as? InboxTitleViewHolder
            // With the first row's top at -120 px and a titleOffset of 80, l is 120 and the
            // background shows; at -50 it stays hidden. Without a title holder the threshold is 0.
            showBackground = l > (titleVH?.titleOffset ?: 0)
        } ?: run {
            // 第一项不在屏幕上时视为已滚过标题
            showBackground = true
        }

        if (showBackground != atTop) {
            atTop = showBackground
            // The listener gets the inverse: true while the title area is still in view.
            listener?.invoke(!showBackground)
        }
    }

    fun setListener(listener: (Boolean) -> Unit) = apply {
        this.listener = listener
    }

    fun attach(rv: RecyclerView, vBackground: View) = apply {
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateBackgroundVisibility(recyclerView, vBackground)
            }
        })
    }
}
