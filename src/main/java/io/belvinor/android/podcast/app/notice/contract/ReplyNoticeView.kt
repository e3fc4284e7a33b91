/*
 * Contract for binding a NoticeInfo and handling avatar and content clicks.
 */
package io.belvinor.android.podcast.app.notice.contract

import io.belvinor.android.podcast.remote.model.NoticeInfo

interface ReplyNoticeView {

    fun bindNotice(noticeInfo: NoticeInfo)

    fun onAvatarClick()

    fun onContentClick()

}
