/*
 * Wraps the inbox action guide layout in a ViewHolder whose views are bound once, at construction,
 * by InboxActionGuideVHConstructor; there is no per-position bind.
 */
package io.belvinor.android.podcast.app.home.podcast.inbox.view.list.item

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.InboxActionGuideBinding
import io.belvinor.android.podcast.app.inbox.guide.contract.GuideView
import io.belvinor.android.podcast.app.viewholder.guide.inbox.view.InboxActionGuideVHConstructor

class InboxActionGuideViewHolder(
    binding: InboxActionGuideBinding,
    presenter: GuideView
) : RecyclerView.ViewHolder(binding.root) {

    init {
        InboxActionGuideVHConstructor().bind(binding, presenter)
    }
}
