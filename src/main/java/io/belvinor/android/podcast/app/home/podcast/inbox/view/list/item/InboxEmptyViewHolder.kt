/*
 * Wraps the inbox guide layout in a ViewHolder bound once, at construction, by
 * InboxActionGuideBinder with the presenter; reuse does not rebind it.
 */
package io.belvinor.android.podcast.app.home.podcast.inbox.view.list.item

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.ViewHolderEpisodeInboxGuideBinding
import io.belvinor.android.podcast.app.inbox.guide.contract.GuideView
import io.belvinor.android.podcast.app.viewholder.guide.inbox.view.InboxActionGuideBinder

class InboxEmptyViewHolder(
    binding: ViewHolderEpisodeInboxGuideBinding,
    presenter: GuideView
) : RecyclerView.ViewHolder(binding.root) {

    init {
        InboxActionGuideBinder().bind(binding, presenter)
    }
}
