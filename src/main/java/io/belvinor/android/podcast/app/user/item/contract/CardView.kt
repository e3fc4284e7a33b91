package io.belvinor.android.podcast.app.user.item.contract

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.widget.slicetext.builder.SliceBuilder

interface CardView {

    fun setBio(bio: String)

    fun openUrl(url: String)

    fun loadAvatar(path: String?)

    /**
     * isFollowing is nullable, so implementations must decide what a missing value means.
     */
    fun setFollowing(isFollowing: Boolean?)

    fun updateNickname(block: SliceBuilder.() -> Unit)

    fun getPageName(): Pair<PageName, PageName>

}
