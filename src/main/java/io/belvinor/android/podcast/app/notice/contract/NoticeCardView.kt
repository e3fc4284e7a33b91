package io.belvinor.android.podcast.app.notice.contract

import io.belvinor.android.podcast.remote.model.NoticeInfo

/**
 * Notice card presenter MVP contract:
 *
 * 功能：
 *
 * 1/ 绑定数据
 * 2/ 跳转
 *
 */
interface NoticeCardView {

    /**
     * Clicks act on the data bound here, so this must be called before any click handler.
     */
    fun bindNotice(noticeInfo: NoticeInfo)

    fun onFollowClick()

    fun onAvatarClick()

}
