/*
 * Holder without a bind method: NoticeBinder configures the entry binding once, when the holder is
 * created.
 */
package io.belvinor.android.podcast.app.notice.view.holder.binder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.NoticeEntryBinding
import io.belvinor.android.podcast.app.notice.NoticeBinder

class PlaceholderNoticeHolder(binding: NoticeEntryBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        NoticeBinder().bind(binding)
    }
}
