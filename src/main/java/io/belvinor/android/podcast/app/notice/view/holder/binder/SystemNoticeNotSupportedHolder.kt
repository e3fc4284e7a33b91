/*
 * Shows a NoticeInfo this version cannot render as a system notice card. The card keeps the
 * notice's id and creation time, while its title, text and upgrade button label come from string
 * resources.
 */
package io.belvinor.android.podcast.app.notice.view.holder.binder

import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.SystemNoticeViewHolderBinding
import io.belvinor.android.podcast.app.notice.system.view.list.holder.SystemNoticeViewHolder
import io.belvinor.android.podcast.remote.model.NoticeInfo
import io.belvinor.android.podcast.remote.model.SystemNoticeInfo
import io.belvinor.android.podcast.utils.format.getString
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class SystemNoticeNotSupportedHolder(binding: SystemNoticeViewHolderBinding) : SystemNoticeViewHolder(binding),
    ItemBinder {

    override fun bind(data: Any) {
        (data as? NoticeInfo)?.let {
            // Names SystemNoticeViewHolder explicitly so its bind runs with the synthetic notice,
            // whose button carries the internal about-page link; non-NoticeInfo data is ignored.
            super<SystemNoticeViewHolder>.bind(
                SystemNoticeInfo(
                    it.id,
                    title = R.string.notice_not_support_title.getString(),
                    content = R.string.notice_not_support_tips.getString(),
                    button = SystemNoticeInfo.Button(
                        text = R.string.go_upgrade.getString(),
                        url = "internal://page.cos/about"
                    ),
                    createdAt = it.createdAt
                )
            )
        }
    }
}
