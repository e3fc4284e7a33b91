package io.belvinor.android.podcast.app.teenmode.user

import io.belvinor.android.podcast.app.account.user.session.getCurrentUser
import io.belvinor.android.podcast.app.account.user.session.observeUserWithState
import io.belvinor.android.podcast.remote.model.User
import lib.core.module.account.service.AccountServiceProvider

class UserLoader {

    fun fetchUser(listener: (user: User) -> Unit) {
        val accountService = AccountServiceProvider.getAccountService()
        // The cached user is delivered right away, then every observed update. The listener can
        // therefore run twice with the same user.
        accountService.getCurrentUser()?.run {
            listener.invoke(this)
        }
        accountService.observeUserWithState {
            listener.invoke(it)
        }
    }
}
