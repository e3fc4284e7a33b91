package io.belvinor.android.podcast.app.personal.view.profile

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.singleton.event.toPageNumbers
import io.belvinor.android.podcast.model.isFollowing
import io.belvinor.android.podcast.model.setFollowing
import io.belvinor.android.podcast.remote.api.UserRelationApi
import io.belvinor.android.podcast.remote.model.ProfileUser

class FollowController {

    var user: ProfileUser? = null
    var listener: ((isFollowed: Boolean) -> Unit)? = null

    private fun setFollowed(isFollowed: Boolean) {
        user?.run {
            setFollowing(isFollowed)
            notifyListener(isFollowed)
        }
    }

    private fun notifyListener(isFollowed: Boolean) {
        listener?.invoke(isFollowed)
    }

    fun follow(pageNames: Pair<PageName, PageName>) {
        val user = user ?: return
        // Without a uid there is nothing to send, so the click is ignored and the local state is
        // left unchanged.
        if (user.uid == null) return

        // Toggle locally first, revert if the request fails
        setFollowed(!user.isFollowing)

        // By now isFollowing already holds the toggled value, so the request carries the target
        // state. On error it is flipped back, which also redraws the button through the listener.
        UserRelationApi
            .updateRelation(
                user.uid!!,
                user.isFollowing,
                pageNames = pageNames.toPageNumbers()
            )
            .doOnError { setFollowed(!user.isFollowing) }
            .subscribe()
    }
}
