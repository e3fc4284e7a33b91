package io.belvinor.android.podcast.app.account.presenter

import io.belvinor.android.podcast.app.jkapi.JkAuthManager
import io.belvinor.android.podcast.app.account.view.AccountActions
import io.belvinor.android.podcast.app.account.view.AccountView
import io.belvinor.android.podcast.app.login.contract.AccountService
import io.belvinor.android.podcast.app.login.impl.AccountRepository
import io.belvinor.android.podcast.app.session.currentUser
import io.belvinor.android.podcast.remote.model.User
import network.service.ServiceLocator

class AccountPresenter(private val view: AccountView) :
    AccountActions {

    private val repository: AccountService = AccountRepository()

    override fun loadUser() {
        // withInitState is true, so the current state is requested along with later changes. Login
        // values that are not a User are skipped.
        ServiceLocator.account.observeUserState(withInitState = true, onLogin = {
            val user = it as? User
            if (user != null) {
                view.showUser(user)
            }
        }, onLogout = {
            ServiceLocator.account.currentUser?.let(view::showUser)
        })
    }

    override fun bindAccount() {
        val currentUser = ServiceLocator.account.currentUser
        // Without WeChat info, a code is requested first, and the early return skips the phone
        // check below.
        if (currentUser?.wechatUserInfo == null) {
            view.requestWechatCode { code ->
                repository.bindWechat(code)
                    .doOnSuccess {
                        handleUser(it)
                    }
                    .subscribe()
            }
            return
        }

        val phoneNumber = ServiceLocator.account.currentUser?.phoneNumber?.mobilePhoneNumber
        // Without a phone number WeChat is the only login and cannot be unbound, which the view
        // says. Otherwise WeChat is unbound once the view's dialog confirms it.
        if (phoneNumber.isNullOrEmpty()) {
            view.showCannotUnbindWechat()
        } else {
            view.confirmUnbindWechat {
                repository.unbindWechat()
                    .doOnSuccess { handleUser(it) }
                    .subscribe()
            }
        }
    }

    override fun openMoreSettings() {
        view.showUrl("internal://page.cos/moreAccountSetting")
    }

    override fun bindJikeAccount() {
        val currentUser = ServiceLocator.account.currentUser
        // Without Jike info, authorization starts. Otherwise Jike is unbound once the view's
        // dialog confirms it.
        if (currentUser?.jikeUserInfo == null) {
            JkAuthManager.instance.requestAuthorization(view.context)
        } else {
            view.confirmUnbindJike {
                repository.unbindJike()
                    .doOnSuccess { handleUser(it) }
                    .subscribe()
            }
        }
    }

    override fun openAccountSettings() {
        view.openAccountSetting()
    }

    override fun bindJike(authCode: String) {
        repository.bindJike(authCode)
            .doOnSuccess { handleUser(it) }
            .subscribe()
    }

    /**
     * The user is stored before the view shows it, so the view reflects the updated account state.
     */
    private fun handleUser(user: User) {
        ServiceLocator.account.setUserInfo(user)
        view.showUser(user)
    }
}
