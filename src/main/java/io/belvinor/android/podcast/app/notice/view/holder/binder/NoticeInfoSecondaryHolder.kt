/*
 * Row holder for like notices: at construction LikeBinder turns the binding into a
 * CommentNoticeView, and bind forwards each NoticeInfo to that view.
 */
package io.belvinor.android.podcast.app.notice.view.holder.binder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.ViewHolderNoticeLikeBinding
import io.belvinor.android.podcast.app.notice.contract.CommentNoticeView
import io.belvinor.android.podcast.app.like.LikeBinder
import io.belvinor.android.podcast.remote.model.NoticeInfo
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class NoticeInfoSecondaryHolder(binding: ViewHolderNoticeLikeBinding) : RecyclerView.ViewHolder(binding.root),
    ItemBinder {

    private val delegate: CommentNoticeView = LikeBinder().createPresenter(binding)

    override fun bind(data: Any) {
        (data as? NoticeInfo)?.let {
            delegate.bindNotice(it)
        }
    }

}
