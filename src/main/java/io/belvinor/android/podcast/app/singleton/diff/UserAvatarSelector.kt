/*
 * Returns a user's avatar value so ContentComparator can compare it with ==.
 */
package io.belvinor.android.podcast.app.singleton.diff

import io.belvinor.android.podcast.remote.model.User

internal object UserAvatarSelector : Function1<User, Any?> {
    override operator fun invoke(p1: User): Any? = p1.avatar
}
