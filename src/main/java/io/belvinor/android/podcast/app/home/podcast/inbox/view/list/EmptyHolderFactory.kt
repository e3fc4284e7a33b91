/*
 * Builds the view holder for the inbox's load-more guide slot. It inflates the subscribe
 * empty-guide layout into the parent without attaching it, because RecyclerView attaches holders
 * itself, and wraps it in an InboxItemViewHolder.
 */
package io.belvinor.android.podcast.app.home.podcast.inbox.view.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.InboxSubscribeEmptyGuideBinding
import io.belvinor.android.podcast.app.home.podcast.inbox.view.list.item.InboxItemViewHolder
import io.belvinor.android.podcast.utils.view.inflater

object EmptyHolderFactory : (ViewGroup) -> RecyclerView.ViewHolder {

    override fun invoke(parent: ViewGroup): RecyclerView.ViewHolder {
        return InboxItemViewHolder(
            InboxSubscribeEmptyGuideBinding.inflate(parent.inflater, parent, false)
        )
    }
}
