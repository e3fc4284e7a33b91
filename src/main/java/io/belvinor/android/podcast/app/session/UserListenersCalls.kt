package io.belvinor.android.podcast.app.session

import io.belvinor.android.podcast.remote.model.User
import network.service.api.AccountService

/*
 * Call forms of the extensions in UserListeners.kt, for callers that pass the receiver first.
 */

fun getCurrentUser(account: AccountService) =
    account.getCurrentUser()

fun observeUser(account: AccountService, listener: (User) -> Unit) =
    account.observeUser(listener)
