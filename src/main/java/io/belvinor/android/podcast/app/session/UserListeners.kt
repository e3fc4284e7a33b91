/*
 * Adds listener helpers to AccountService that pass on only payloads that are a User and drop any
 * other payload. Each helper uses one hook: refresh, logout, login or the store's refresh call.
 * Only subscribeUser returns a Cancellable that removes its listener.
 */
package io.belvinor.android.podcast.app.session

import io.belvinor.android.podcast.remote.model.User
import network.service.api.AccountService
import network.service.api.Cancellable

fun AccountService.addUserListener(listener: (User) -> Unit) {
    addRefreshListener {
        (it as? User)?.let { user -> listener.invoke(user) }
    }
}

fun AccountService.subscribeUser(listener: (User) -> Unit): Cancellable {
    return observeLogout {
        (it as? User)?.let { user -> listener.invoke(user) }
    }
}

fun AccountService.observeUser(listener: (User) -> Unit) {
    addLoginListener {
        (it as? User)?.let { user -> listener.invoke(user) }
    }
}

fun AccountService.observeUserWithState(
    atOnce: Boolean = true,
    listener: (User) -> Unit
) {
    refreshWithCallback(
        atOnce,
        {
            (it as? User)?.let { user -> listener.invoke(user) }
        }
    )
}

fun AccountService.getCurrentUser(): User? {
    return user as? User
}
