/*
 * Delivers the current account user to a listener, first from the cached session user if one
 * exists and then from every later change.
 */
package io.belvinor.android.podcast.app.teenmode.user

import io.belvinor.android.podcast.app.session.getCurrentUser
import io.belvinor.android.podcast.app.session.observeUserWithState
import io.belvinor.android.podcast.remote.model.User
import network.service.ServiceLocator

class UserLoader {

    fun fetchUser(listener: (user: User) -> Unit) {
        val accountService = ServiceLocator.account
        // A null current user skips this immediate call, so the listener waits for the observer.
        accountService.getCurrentUser()?.run {
            listener.invoke(this)
        }
        // The observer can deliver the same user that was just passed, so the listener must
        // tolerate repeated calls.
        accountService.observeUserWithState {
            listener.invoke(it)
        }
    }
}
