/*
 * Holds one user's follow state and toggles it optimistically. follow flips the local flag and
 * notifies the listener first, then sends the relation update, and reverts both if the request
 * errors. user must be set before follow does anything.
 */
package io.belvinor.android.podcast.app.notice.model

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.notice.contract.FollowContract
import io.belvinor.android.podcast.app.singleton.event.toPageNumbers
import io.belvinor.android.podcast.model.isFollowing
import io.belvinor.android.podcast.model.setFollowing
import io.belvinor.android.podcast.remote.api.UserRelationApi
import io.belvinor.android.podcast.remote.model.User

class FollowModel : FollowContract {

    override var user: User? = null

    private var listener: ((follow: Boolean) -> Unit)? = null

    private fun updateFollowState(follow: Boolean) {
        user?.also {
            it.setFollowing(follow)
            listener?.invoke(follow)
        }
    }

    override fun follow(pageNames: Pair<PageName, PageName>) {
        val id = user?.uid
        val follow = user?.isFollowing

        // Nothing happens when the user, its uid or its following flag is null. Example:
        // isFollowing false becomes true locally and the request asks for true; an error sets it
        // back to false and notifies the listener again.
        if (id != null && follow != null) {
            updateFollowState(!follow)

            // restore the previous state when the request fails
            UserRelationApi
                .updateRelation(id, !follow, pageNames.toPageNumbers())
                .doOnError { updateFollowState(follow) }
                .subscribe()
        }
    }

    override fun setListener(listener: (follow: Boolean) -> Unit) {
        this.listener = listener
    }
}
