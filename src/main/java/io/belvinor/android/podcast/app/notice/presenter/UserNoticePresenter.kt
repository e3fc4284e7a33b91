/*
 * Presents a notice that a user followed you. bindNotice hands the source user to a FollowModel
 * and fills the card's follow state, profile, description and date. Follow taps go through the
 * model, whose listener, set in init, pushes each optimistic change and any rollback back to the
 * view. Avatar taps read the uid from the model's user, so bindNotice must run first.
 */
package io.belvinor.android.podcast.app.notice.presenter

import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.notice.contract.FollowContract
import io.belvinor.android.podcast.app.notice.contract.NoticeCardView
import io.belvinor.android.podcast.app.notice.contract.UserCardView
import io.belvinor.android.podcast.app.notice.model.FollowModel
import io.belvinor.android.podcast.app.singleton.cosmos.userUrl
import io.belvinor.android.podcast.app.track.trackViewUser as trackUserClick
import io.belvinor.android.podcast.model.isFollowing
import io.belvinor.android.podcast.remote.model.NoticeInfo
import io.belvinor.android.podcast.remote.model.User
import io.belvinor.android.podcast.utils.time.formatRelativeTime
import io.belvinor.android.sdk.ktx.res.ColorUtils
import io.belvinor.android.widget.slicetext.TextSlice
import io.belvinor.android.widget.slicetext.builder.SliceBuilder
import io.belvinor.android.widget.slicetext.span.ColorSpan

class UserNoticePresenter(private val view: UserCardView) : NoticeCardView {

    private val model: FollowContract = FollowModel()

    private var noticeId: String? = null

    /**
     * Registered once at construction, so every toggle, including a revert after a failed request,
     * updates the view's following state.
     */
    init {
        model.setListener {
            view.setFollowing(it)
        }
    }

    /**
     * Uses an as cast, so a source that is not a User throws ClassCastException.
     */
    private fun resolveUser(noticeInfo: NoticeInfo): User = noticeInfo.source as User

    /**
     * Deferred: it runs only when the view supplies a SliceBuilder. A null nickname leaves it
     * empty, and tapping the name acts as an avatar tap.
     */
    private fun buildDescription(noticeInfo: NoticeInfo): (SliceBuilder) -> Unit = {
        val name = resolveUser(noticeInfo).nickname
        if (name != null) {
            it.addClickableText(name, ColorUtils.getColor(it.context, R.color.very_dark_violet)) {
                onAvatarClick()
            }
            it.addSlice(
                TextSlice(
                    str = " " + it.context.getString(R.string.notice_follow_you),
                    span = ColorSpan {
                        color = ColorUtils.getColor(it.context, R.color.very_dark_grayish_blue_ar60)
                    },
                )
            )
        }
    }

    override fun bindNotice(noticeInfo: NoticeInfo) {
        noticeId = noticeInfo.id
        val source = resolveUser(noticeInfo)
        val avatar = source.avatar?.picture?.smallPicUrl
        val bio = source.bio
        val isFollowing = source.isFollowing
        val date = noticeInfo.createdAt?.let { formatRelativeTime(it) }

        // Must be set before any click, because FollowModel.follow and onAvatarClick both read
        // this user.
        model.user = source

        view.setFollowing(isFollowing)
        view.setProfile(avatar, bio, buildDescription(noticeInfo))
        view.setDate(date)
    }

    override fun onFollowClick() {
        // Follow requests use followPageNames, while avatar tracking uses pageNames.
        model.follow(view.followPageNames)
    }

    override fun onAvatarClick() {
        // Does nothing until a user with a uid is bound.
        val id = model.user?.uid ?: return
        view.openUrl(userUrl(id))
        id.trackUserClick(view.pageNames) {
            contentAddInfo {
                this.id = noticeId ?: ""
                type = "NOTIFICATION"
            }
        }
    }

}
