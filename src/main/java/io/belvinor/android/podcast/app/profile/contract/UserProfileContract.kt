/*
 * Contract for a paged user-profile list. It loads pages and refreshes through the list store it
 * is given. It also exposes the loaded user, a self check, reporting and release.
 */
package io.belvinor.android.podcast.app.profile.contract

import io.belvinor.android.podcast.remote.model.ProfileUser
import io.belvinor.android.podcast.utils.view.adapter.builder.PageLoader
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore

interface UserProfileContract : PageLoader<Any> {

    fun getProfileUser(): ProfileUser?

    val uid: String

    fun setRequester(store: ListStore<Any>)

    fun refresh()

    fun isSelf(): Boolean

    fun release()

    fun report(reason: String)
}
