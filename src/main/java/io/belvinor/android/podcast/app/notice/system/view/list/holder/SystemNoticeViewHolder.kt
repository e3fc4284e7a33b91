package io.belvinor.android.podcast.app.notice.system.view.list.holder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.SystemNoticeViewHolderBinding
import io.belvinor.android.podcast.app.notice.system.binding.NoticeBinder
import io.belvinor.android.podcast.app.notice.system.view2.NoticePresenter
import io.belvinor.android.podcast.remote.model.SystemNoticeInfo
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

/**
 * A system notice row: the presenter made by [NoticeBinder] shows the bound [SystemNoticeInfo].
 */
open class SystemNoticeViewHolder(
    binding: SystemNoticeViewHolderBinding
) : RecyclerView.ViewHolder(binding.root), ItemBinder {

    private val presenter: NoticePresenter = NoticeBinder().bind(binding)

    fun bind(info: SystemNoticeInfo) = presenter.bindNotice(info)

    override fun bind(data: Any) {
        (data as? SystemNoticeInfo)?.let { bind(it) }
    }
}
