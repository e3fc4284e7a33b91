package io.belvinor.android.podcast.app.home.podcast.inbox.view.list

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.SubscribeRefreshBinding
import io.belvinor.android.podcast.utils.view.decoration.LoadState
import io.belvinor.android.podcast.utils.view.loadmore.adapter.LoadMoreViewHolder

/**
 * Stretches an EMPTY load-more item to fill the list height left below the last view type 1 item.
 * With a 1000 px list and a 180 px type-1 item with 10 px margins on each side, the empty item
 * gets 800 px.
 */
class HeightAdjustingLayoutManager(
    private val binding: SubscribeRefreshBinding,
    context: Context
) : LinearLayoutManager(context) {

    // Height (with margins) of the last measured item of view type 1
    private var firstItemHeight = 0

    override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
        val holder = binding.recyclerView.getChildViewHolder(child)
        val viewType = holder.itemViewType
        // This is null for holders that are not LoadMoreViewHolder, and their height is left
        // unchanged.
        val currentState = (holder as? LoadMoreViewHolder)?.status?.config?.statusInfo?.status
        // The empty state item fills the list height left below that item
        if (currentState == LoadState.EMPTY) {
            (child.layoutParams as? RecyclerView.LayoutParams)?.height =
                binding.recyclerView.height - firstItemHeight
        }
        super.measureChildWithMargins(child, widthUsed, heightUsed)
        // Recorded after super.measureChildWithMargins so measuredHeight reflects that call. An EMPTY item laid out
        // before any type-1 item uses 0 and takes the full list height.
        if (viewType == 1) {
            firstItemHeight =
                child.measuredHeight +
                ((child.layoutParams as? RecyclerView.LayoutParams)?.run {
                    topMargin + bottomMargin
                } ?: 0)
        }
    }
}
