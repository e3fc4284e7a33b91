/*
 * Turns a user id and a type string into one user list. The type chooses the title text, the
 * PageName and the repository call that loads each page, so the three when blocks must stay in
 * step. A type missing from all three yields the title unknown, PAGE_NAME_UNSPECIFIED and a failed
 * Single.
 */
package io.belvinor.android.podcast.app.list.userrelation

import io.belvinor.android.podcast.app.session.currentUser

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.list.user.UserListItem
import io.belvinor.android.podcast.remote.api.NoticeRepo
import io.belvinor.android.podcast.remote.api.UserRelationRepo
import io.reactivex.Single

class UserRelationItem(
    override val id: String,
    private val type: String,
    private val thirdPerson: String?
) : UserListItem {

    /**
     * This is fixed at construction. A null thirdPerson falls back to TA, and an id equal to the
     * current uid gives 我 even when thirdPerson is set.
     */
    private val who: String = if ((network.service.ServiceLocator.account.currentUser?.uid == id)) "我" else thirdPerson ?: "TA"

    override val title = when (type) {
        "pick_like" -> "点赞的人"
        "follower" -> "关注${who}的人"
        "following" -> "${who}关注的人"
        "comment_like" -> "赞${who}的人"
        else -> "unknown"
    }

    override val pageName
        get() = when (type) {
            "follower" -> PageName.FOLLOWER_LIST
            "following" -> PageName.FOLLOWING_LIST
            "pick_like", "comment_like" -> PageName.NOTIFICATIONS_LIKE_LIST
            else -> PageName.PAGE_NAME_UNSPECIFIED
        }

    /**
     * Both like types share NoticeRepo.getLikes and differ only in PICK or COMMENT. Unknown types
     * fail through Single.error instead of throwing, so callers see the error when they subscribe.
     */
    override fun loadPage(lastKey: Any?) = when (type) {
        "pick_like" -> NoticeRepo.getLikes(id, "PICK", lastKey)
        "follower" -> UserRelationRepo.getFollowers(id, lastKey)
        "following" -> UserRelationRepo.getFollowings(id, lastKey)
        "comment_like" -> NoticeRepo.getLikes(id, "COMMENT", lastKey)
        else -> Single.error(IllegalArgumentException("Can't handle the type $type"))
    }
}
