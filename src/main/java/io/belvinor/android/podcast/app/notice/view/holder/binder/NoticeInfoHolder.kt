/*
 * Row holder for follow notices: at construction UserBinder turns the binding into a
 * NoticeCardView, and bind forwards each NoticeInfo to that view.
 */
package io.belvinor.android.podcast.app.notice.view.holder.binder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.ViewHolderNoticeFollowBinding
import io.belvinor.android.podcast.app.notice.contract.NoticeCardView
import io.belvinor.android.podcast.app.user.UserBinder
import io.belvinor.android.podcast.remote.model.NoticeInfo
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class NoticeInfoHolder(binding: ViewHolderNoticeFollowBinding) : RecyclerView.ViewHolder(binding.root),
    ItemBinder {

    private val delegate: NoticeCardView = UserBinder().createPresenter(binding)

    override fun bind(data: Any) {
        (data as? NoticeInfo)?.let {
            delegate.bindNotice(it)
        }
    }
}
