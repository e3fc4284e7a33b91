/*
 * Header row of the inbox list: binds the subscribe background and exposes titleOffset, the
 * distance InboxScrollObserver compares with how far this row has scrolled up.
 */
package io.belvinor.android.podcast.app.home.podcast.inbox.view.list.item

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.ViewHolderEpisodeInboxHeaderBinding
import io.belvinor.android.podcast.app.home.podcast.inbox.view.list.header.SubscribeBackgroundBinder
import io.belvinor.android.podcast.app.inbox.guide.contract.GuideView

class InboxTitleViewHolder(
    binding: ViewHolderEpisodeInboxHeaderBinding,
    inboxPresenter: GuideView
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Computed once, at construction, as the title's line height plus its top margin; for example
     * 60 px + 16 px gives 76. Layout params without margins count as a margin of 0.
     */
    val titleOffset: Int = with(binding.tvPageTitle) {
        lineHeight + ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
    }

    init {
        SubscribeBackgroundBinder().bind(binding, inboxPresenter)
    }
}
