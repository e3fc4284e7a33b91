/*
 * Row holder for reply notices: at construction ReplyItemFactory turns the binding into a
 * ReplyNoticeView, and bind forwards each NoticeInfo to that view.
 */
package io.belvinor.android.podcast.app.notice.view.holder.binder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.NoticeReplyViewHolderBinding
import io.belvinor.android.podcast.app.notice.contract.ReplyNoticeView
import io.belvinor.android.podcast.app.notice.view.reply.ReplyItemFactory
import io.belvinor.android.podcast.remote.model.NoticeInfo
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class NoticeInfoTertiaryHolder(binding: NoticeReplyViewHolderBinding) : RecyclerView.ViewHolder(binding.root),
    ItemBinder {

    private val delegate: ReplyNoticeView = ReplyItemFactory().createPresenter(binding)

    override fun bind(data: Any) {
        (data as? NoticeInfo)?.let {
            delegate.bindNotice(it)
        }
    }
}
