/*
 * Contract for storing, reading, refreshing and clearing the logged-in user; CurrentUserStore
 * implements it.
 */
package io.belvinor.android.podcast.app.login.contract

import io.belvinor.android.podcast.remote.model.User

interface CurrentUserHolder {

    fun isLoggedIn(): Boolean
    fun setUser(user: User)
    fun refreshUser(force: Boolean, listener: (User) -> Unit, onError: (() -> Unit)?)
    fun clear()
    fun get(): User?
}
