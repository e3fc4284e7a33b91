/*
 * Presents a reply notice in which a source comment answers a target comment. bindNotice reads
 * both comments, stores the ids that later clicks need, and pushes details, the avatar with its
 * description, and the date into a MentionNoticeView. The click handlers then open user or comment
 * URLs and record tracking events tagged with the notice id. Clicks before bindNotice do nothing,
 * because the stored ids are still null.
 */
package io.belvinor.android.podcast.app.notice.presenter

import app.podcast.cosmos.R
import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.app.notice.contract.MentionNoticeView
import io.belvinor.android.podcast.app.notice.contract.ReplyNoticeView
import io.belvinor.android.podcast.app.singleton.cosmos.commentUrl
import io.belvinor.android.podcast.app.singleton.cosmos.userUrl
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.app.track.trackViewUser as trackUserClick
import io.belvinor.android.podcast.model.isRemoved
import io.belvinor.android.podcast.remote.model.Comment
import io.belvinor.android.podcast.remote.model.NoticeInfo
import io.belvinor.android.podcast.remote.model.User
import io.belvinor.android.podcast.utils.format.ResourceUtils
import io.belvinor.android.podcast.utils.time.formatRelativeTime
import io.belvinor.android.sdk.ktx.res.ColorUtils
import io.belvinor.android.widget.slicetext.TextSlice
import io.belvinor.android.widget.slicetext.builder.SliceBuilder
import io.belvinor.android.widget.slicetext.span.ColorSpan

class CommentReplyPresenter(private val view: MentionNoticeView) : ReplyNoticeView {

    /**
     * Set only by bindNotice: the target's own id at level 1, otherwise its thread.
     */
    private var commentId: String? = null

    private var userId: String? = null

    private var noticeId: String? = null

    /**
     * Uses an as cast, so a source that is not a Comment throws ClassCastException; the target
     * cast below behaves the same.
     */
    private fun getSourceComment(noticeInfo: NoticeInfo): Comment = noticeInfo.source as Comment

    private fun getTargetComment(noticeInfo: NoticeInfo): Comment = noticeInfo.target as Comment

    private fun getAuthorFromComment(noticeInfo: NoticeInfo): User? =
        getSourceComment(noticeInfo).author

    /**
     * Returns a deferred builder that runs only when the view invokes it, re-reading the notice at
     * that time. With no author or no nickname, it adds nothing.
     */
    private fun buildDescription(noticeInfo: NoticeInfo): (SliceBuilder) -> Unit = {
        getAuthorFromComment(noticeInfo)?.also { user ->
            val name = user.nickname
            if (name != null) {
                // Tapping the name acts as an avatar tap and opens the author's profile.
                it.addClickableText(name, ColorUtils.getColor(it.context, R.color.very_dark_violet)) {
                    onAvatarClick()
                }
                it.addSlice(
                    TextSlice(
                        str = " " + it.context.getString(R.string.notice_reply_to_you),
                        span = ColorSpan {
                            color = ColorUtils.getColor(it.context, R.color.very_dark_grayish_blue_ar60)
                        },
                    )
                )
            }
        }
    }

    override fun bindNotice(noticeInfo: NoticeInfo) {
        val targetComment = getTargetComment(noticeInfo)

        // Example: a level-1 target with id c1 gives c1, while a deeper reply in thread t1 gives
        // t1, so the comment URL is built from t1.
        commentId = if (targetComment.level == 1) targetComment.id else targetComment.thread
        userId = getAuthorFromComment(noticeInfo)?.uid
        noticeId = noticeInfo.id

        val avatar = getAuthorFromComment(noticeInfo)?.avatar?.picture?.smallPicUrl
        val mentionContent = getTargetComment(noticeInfo).let {
            // A removed comment shows the comment_removed text instead of its own text.
            if (it.isRemoved) ResourceUtils.getString(R.string.comment_removed) else it.text
        }
        val recentContent = getSourceComment(noticeInfo).let {
            if (it.isRemoved) ResourceUtils.getString(R.string.comment_removed) else it.text
        }
        val date = noticeInfo.createdAt?.let { formatRelativeTime(it) }
        // The target's text goes to contentText and the source's text to mentionText. isRemoved
        // reflects only the source comment.
        view.setDetails(
            contentText = mentionContent,
            mentionText = recentContent,
            isRemoved = getSourceComment(noticeInfo).isRemoved,
        )
        view.setContent(avatar, buildDescription(noticeInfo))
        view.setDate(date)

    }

    override fun onAvatarClick() {
        // Returns silently if bindNotice has not run or the author had no uid.
        val id = userId ?: return
        view.openUrl(userUrl(id))
        id.trackUserClick(view.pageNames) {
            contentAddInfo {
                this.id = noticeId ?: ""
                type = "NOTIFICATION"
            }
        }
    }

    override fun onContentClick() {
        // Opens the stored comment id, then logs comment_click with the notice, the comment and
        // the view's page names.
        val id = commentId ?: return
        view.openUrl(commentUrl(id))
        track {
            contentAddInfo {
                this.id = noticeId ?: ""
                type = "NOTIFICATION"
            }
            addContentInfo(ContentType.COMMENT, id)
            addPageNames(view.pageNames)
            addClickEvent("comment_click")
        }
    }
}
