/*
 * Drives password login for a view. login sends the credentials through the account repository and
 * wraps the request with retryOnAccountLogin, using the view's context. On success it stores the
 * returned user, dismisses the view and posts a LogoutEvent on the event bus. The subscription
 * starts at once, and its result is not kept.
 */
package io.belvinor.android.podcast.app.login.password.presenter

import io.belvinor.android.podcast.app.login.password.contract.PasswordLoginView
import io.belvinor.android.podcast.app.login.password.contract.PasswordLogin
import io.belvinor.android.podcast.app.login.contract.AccountService
import io.belvinor.android.podcast.app.login.impl.AccountRepository
import io.belvinor.android.podcast.app.login.impl.LogoutEvent
import io.belvinor.android.podcast.app.login.retryOnAccountLogin
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.remote.model.User
import network.service.ServiceLocator

class PasswordLoginPresenter(private val view: PasswordLoginView) : PasswordLogin {

    private val repository: AccountService = AccountRepository()

    private fun dismissView() =
        view.dismiss()

    private fun onLoginSuccess(user: User) {
        ServiceLocator.account.setUserInfo(user)
        dismissView()
        EventBusHelper.post(LogoutEvent())
    }

    override fun login(username: String, password: String) {
        repository.loginWithPassword(username, password)
            .retryOnAccountLogin(view.context)
            .doOnSuccess { onLoginSuccess(it) }
            .subscribe()
    }
}
