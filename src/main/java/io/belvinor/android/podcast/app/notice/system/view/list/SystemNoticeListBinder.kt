package io.belvinor.android.podcast.app.notice.system.view.list

import androidx.recyclerview.widget.LinearLayoutManager
import io.belvinor.android.podcast.app.binding.SystemNoticeViewHolderBinding
import io.belvinor.android.podcast.app.notice.system.list.SystemNoticeListLoader
import io.belvinor.android.podcast.app.notice.system.view.list.holder.SystemNoticeViewHolder
import io.belvinor.android.podcast.app.notice.view.NoticeViews
import io.belvinor.android.podcast.remote.model.SystemNoticeInfo
import io.belvinor.android.podcast.utils.view.adapter.builder.RvBuilder
import io.belvinor.android.podcast.utils.view.inflater

/**
 * Sets up a paged list of the system notices of one campaign ([bindList]'s listType).
 */
class SystemNoticeListBinder {

    fun bindList(views: NoticeViews, listType: String) {
        RvBuilder(SystemNoticeInfo::class.java, views.listView).apply {
            model {
                setModel(SystemNoticeListLoader(listType))
                setTitleGetter { it.id }
                setPositionFunction { data, type -> if (data is SystemNoticeInfo) NOTICE_TYPE else type }
            }
            vh {
                putFactory(NOTICE_TYPE) { parent ->
                    SystemNoticeViewHolder(
                        SystemNoticeViewHolderBinding.inflate(parent.context.inflater, parent, false)
                    )
                }
            }
            list {
                setVertCustomLayoutManager(LinearLayoutManager(views.listView.context))
                setRefreshLayout(views.refreshLayout)
            }
        }.make()
    }

    companion object {
        /** The campaign of the official system notices. */
        const val SYSTEM_CAMPAIGN_ID = "602e02062d6175001810c165"

        private const val NOTICE_TYPE = 11
    }
}
