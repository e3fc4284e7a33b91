/*
 * Holds the inflated empty-inbox subscribe guide layout as a plain RecyclerView row with no bind
 * logic.
 */
package io.belvinor.android.podcast.app.home.podcast.inbox.view.list.item

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.InboxSubscribeEmptyGuideBinding

class InboxItemViewHolder(binding: InboxSubscribeEmptyGuideBinding) :
    RecyclerView.ViewHolder(binding.root)
