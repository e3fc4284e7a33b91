/*
 * Contract holding a user, a follow-state listener and a follow action tagged with a page-name
 * pair.
 */
package io.belvinor.android.podcast.app.notice.contract

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.remote.model.User

interface FollowContract {

    var user: User?

    fun setListener(listener: (follow: Boolean) -> Unit)

    fun follow(pageNames: Pair<PageName, PageName>)
}
