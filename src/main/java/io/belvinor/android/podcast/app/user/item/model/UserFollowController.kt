/*
 * Keeps one user's follow state optimistically. toggleFollow flips the flag on the User at once
 * and tells the listener, then sends the new state through UserRelationApi. If the request fails,
 * the flag is flipped back.
 */
package io.belvinor.android.podcast.app.user.item.model

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.singleton.event.toPageNumbers
import io.belvinor.android.podcast.model.isFollowing
import io.belvinor.android.podcast.model.setFollowing
import io.belvinor.android.podcast.remote.api.UserRelationApi
import io.belvinor.android.podcast.remote.model.User

class UserFollowController {
    var user: User? = null

    private var followListener: ((Boolean) -> Unit)? = null

    fun setFollowListener(listener: (Boolean) -> Unit) {
        followListener = listener
    }

    private fun applyFollowState(isFollowing: Boolean) {
        user?.let {
            it.setFollowing(isFollowing)
            followListener?.invoke(isFollowing)
        }
    }

    private fun onFollowError(user: User, error: Throwable) {
        val reverted = !user.isFollowing
        user.setFollowing(reverted)
        // The listener hears of the revert only if the controller still holds the same User
        // instance, so a card rebound to another user keeps that user's state.
        if (this.user === user) followListener?.invoke(reverted)
    }

    fun toggleFollow(pageNames: Pair<PageName, PageName>) {
        val user = user ?: return
        val uid = user.uid ?: return

        // the new state is shown at once and reverted if the request fails
        applyFollowState(!user.isFollowing)

        // user.isFollowing is already the flipped value here, so the request carries the new
        // state.
        UserRelationApi.updateRelation(
            uid,
            user.isFollowing,
            pageNames.toPageNumbers()
        ).doOnError {
            onFollowError(user, it)
        }.subscribe()
    }
}
