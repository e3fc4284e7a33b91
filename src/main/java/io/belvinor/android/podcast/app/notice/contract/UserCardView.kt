package io.belvinor.android.podcast.app.notice.contract

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.widget.slicetext.builder.SliceBuilder

interface UserCardView {

    /**
     * UserNoticePresenter uses pageNames for avatar click tracking and followPageNames for follow
     * requests.
     */
    val pageNames: Pair<PageName, PageName>

    val followPageNames: Pair<PageName, PageName>

    fun openUrl(url: String)

    /**
     * The view runs description on a SliceBuilder to fill the text.
     */
    fun setProfile(
        avatarUrl: String?,
        bio: String?,
        description: (SliceBuilder) -> Unit
    )

    fun setFollowing(isFollowing: Boolean)

    fun setDate(date: String?)

}
