/*
 * Fetches the current user by returning UserApi.getUser() unchanged; CurrentUserStore uses it when
 * refreshing.
 */
package io.belvinor.android.podcast.app.login.impl

import io.belvinor.android.podcast.remote.api.UserApi
import io.belvinor.android.podcast.remote.model.User
import io.reactivex.Single

class UserFetcher {
    fun fetchUser(): Single<User> {
        return UserApi.getUser()
    }
}
