package io.belvinor.android.podcast.app.notice.pick

import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.notice.contract.CommentNoticeView
import io.belvinor.android.podcast.app.notice.contract.LikeNoticeView
import io.belvinor.android.podcast.app.singleton.cosmos.commentUrl
import io.belvinor.android.podcast.app.singleton.cosmos.pickUrl
import io.belvinor.android.podcast.app.singleton.cosmos.userUrl
import io.belvinor.android.podcast.app.singleton.router.page.commentLikeListUrl
import io.belvinor.android.podcast.app.singleton.router.page.pickLikeListUrl
import io.belvinor.android.podcast.model.isRemoved
import io.belvinor.android.podcast.remote.api.NoticeRepo
import io.belvinor.android.podcast.remote.model.Comment
import io.belvinor.android.podcast.remote.model.NoticeInfo
import io.belvinor.android.podcast.remote.model.Pick
import io.belvinor.android.podcast.remote.model.UserList
import io.belvinor.android.podcast.utils.format.ResourceUtils
import io.belvinor.android.podcast.utils.time.formatRelativeTime
import io.belvinor.android.sdk.ktx.res.ColorUtils
import io.belvinor.android.widget.slicetext.builder.SliceBuilder

/**
 * A like notice: the users in its source liked its target, a Comment or a Pick.
 */
class LikePresenterImpl(private val view: LikeNoticeView) : CommentNoticeView {

    private var noticeInfo: NoticeInfo? = null

    private val likers: UserList?
        get() = noticeInfo?.source as? UserList

    override fun bindNotice(noticeInfo: NoticeInfo) {
        this.noticeInfo = noticeInfo
        val users = likers?.users.orEmpty()
        val count = likers?.count ?: users.size
        view.setAvatars(count, users.map { it.avatar?.picture?.smallPicUrl }) {
            describe(this, count)
        }
        view.setPublishTime(noticeInfo.createdAt?.let { formatRelativeTime(it) })
        view.setContent(
            when (val target = noticeInfo.target) {
                is Comment ->
                    if (target.isRemoved) ResourceUtils.getString(R.string.comment_removed) else target.text
                is Pick -> target.story?.text
                else -> null
            }
        )
        view.setLikeIcon(R.drawable.ic_personal_notifications_heart)
    }

    /** "A、B 等 N 人 liked your comment": the first two names open their pages. */
    private fun describe(builder: SliceBuilder, count: Int) {
        val users = likers?.users.orEmpty().take(2)
        val nameColor = ColorUtils.getColor(builder.context, R.color.very_dark_violet)
        users.forEachIndexed { index, user ->
            if (index > 0) builder.addText("、")
            builder.addClickableText(user.nickname.orEmpty(), nameColor) {
                user.uid?.let { view.openUrl(userUrl(it)) }
            }
        }
        if (count > users.size) builder.addText(" 等${count}人")
        val action = if (noticeInfo?.target is Pick) R.string.notice_like_pick else R.string.notice_like_comment
        builder.addText(" " + builder.context.getString(action))
    }

    /** One liker opens that user's page; more open the list of likers. */
    override fun onAvatarClick() {
        val users = likers?.users.orEmpty()
        if (users.size == 1 && (likers?.count ?: 1) <= 1) {
            users[0].uid?.let { view.openUrl(userUrl(it)) }
            return
        }
        when (val target = noticeInfo?.target) {
            is Comment -> target.id?.let { view.openUrl(commentLikeListUrl(it, name = "你")) }
            is Pick -> target.id?.let { view.openUrl(pickLikeListUrl(it, name = "你")) }
        }
    }

    /** A like row shows no follow button; the click opens the likers as the avatars do. */
    override fun onFollowClick() = onAvatarClick()

    override fun onContentClick() {
        when (val target = noticeInfo?.target) {
            // A level-1 comment opens by its own id, a reply opens its thread.
            is Comment -> (if (target.level == 1) target.id else target.thread)
                ?.let { view.openUrl(commentUrl(it)) }
            is Pick -> target.id?.let { view.openUrl(pickUrl(it)) }
        }
    }

    override fun onLikeClick() = onContentClick()

    /** A blockable notice offers to stop (or again allow) like notices of its kind. */
    override fun onLongClick() {
        val info = noticeInfo ?: return
        val id = info.id ?: return
        if (!info.blockable) return
        view.showBlockDialog(info) {
            val blocked = !info.blocked
            NoticeRepo.setNoticeBlocked(blocked, id)
                .subscribe({ info.blocked = blocked }, { })
        }
    }
}
