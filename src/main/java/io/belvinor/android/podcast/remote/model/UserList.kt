/*
 * Carries a page of users with a separate count that is not computed from the list.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.gson.RemoteItem

@Keep
data class UserList(
    var users: List<User> = arrayListOf(),
    var count: Int = 0
) : RemoteItem
