/*
 * Handles the WeChat login choice. It runs the WeChat OAuth flow, exchanges the returned code with
 * the account repository and routes the outcome to the view. A server 401 sends the user to the
 * SMS page with the WeChat code, while other errors and OAuth failures only show toasts.
 */
package io.belvinor.android.podcast.app.login.wechat.presenter

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.login.contract.AccountService
import io.belvinor.android.podcast.app.login.contract.LoginRouter
import io.belvinor.android.podcast.app.login.contract.WechatBindNavigator
import io.belvinor.android.podcast.app.login.impl.AccountRepository
import io.belvinor.android.podcast.app.login.impl.LogoutEvent
import io.belvinor.android.podcast.app.login.retryOnAccountLogin
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.utils.format.ToastUtils
import net.gardanex.ResponseException
import network.service.ServiceLocator

class WechatLoginPresenter(private val view: LoginRouter) : WechatBindNavigator {

    private val repository: AccountService = AccountRepository()

    init {
        // Shows the agreement, if still needed, as soon as the presenter is constructed.
        view.showAgreementIfNeeded()
    }

    override fun finishLogin() {
        view.goBack()
        EventBusHelper.post(LogoutEvent())
    }

    /**
     * The activity must be an AppCompatActivity, or the cast throws before any login starts.
     * Cancelling the OAuth flow does nothing.
     */
    override fun startWechat(activity: Activity) =
        WechatLoginHelper.loginWithWechat(
            activity as AppCompatActivity,
            { code ->
                repository.loginWithWechat(code).retryOnAccountLogin(activity)
                    .doOnSuccess {
                        ServiceLocator.account.setUserInfo(it)
                        view.showMessage("登录成功")
                        finishLogin()
                    }.doOnError {
                        // Only a ResponseException with a non-null response whose code is 401
                        // counts here. Any other error falls through to the generic toast.
                        val invalidCode = (it as? ResponseException)?.response
                            ?.takeIf { resp -> resp.code == 401 }

                        if (invalidCode != null) {
                            view.goToSmsPage(true, code)
                        } else {
                            ToastUtils.showToast(activity, "登录请求出错")
                        }
                    }.subscribe()
            },
            { if (it) ToastUtils.showToast(activity, "尚未安装微信，可尝试其他登录方式") else ToastUtils.showToast(activity, "登录异常，可尝试其他登录方式") },
            { }
        )

    override fun openSmsLogin() =
        view.goToSmsPage()
}
