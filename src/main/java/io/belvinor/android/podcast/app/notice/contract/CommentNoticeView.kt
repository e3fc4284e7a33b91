/*
 * Contract for binding a NoticeInfo and handling avatar, follow, content, like and long-press
 * clicks.
 */
package io.belvinor.android.podcast.app.notice.contract

import io.belvinor.android.podcast.remote.model.NoticeInfo

interface CommentNoticeView {

    fun bindNotice(noticeInfo: NoticeInfo)

    fun onAvatarClick()

    fun onFollowClick()

    fun onContentClick()

    fun onLikeClick()

    fun onLongClick()

}
