/*
 * Carries out the login router's screen actions using the binding's context: scheduling the home
 * screen, launching the agreement page when needed, showing toasts and opening the SMS login page.
 * goToSmsPage chooses between two routes to the same SMS page, depending on whether a WeChat
 * account should be bound.
 */
package io.belvinor.android.podcast.app.account.wechat.view

import android.annotation.SuppressLint
import router.startRouter
import io.belvinor.android.podcast.app.agreement.launch.AgreementStarter
import io.belvinor.android.podcast.app.login.contract.LoginRouter
import io.belvinor.android.podcast.app.login.contract.appendBindParams
import io.belvinor.android.podcast.app.launch.HomeLauncher
import io.belvinor.android.podcast.app.binding.ActivityWechatLoginBinding
import io.belvinor.android.podcast.utils.format.showToast
import io.belvinor.android.podcast.utils.rxbinding.context

@SuppressLint("CheckResult")
class WechatLoginView constructor(binding: ActivityWechatLoginBinding) :
    LoginRouter {

    private val context = binding.context

    override fun goBack() {
        HomeLauncher.scheduleLaunch(context)
    }

    override fun showAgreementIfNeeded() {
        AgreementStarter.launchIfNeeded(context)
    }

    override fun showMessage(msg: String) {
        context.showToast(msg)
    }

    override fun goToSmsPage(shouldBindWechatAccount: Boolean, token: String?) {
        // When binding, the bind parameters built from the token are appended to the SMS route.
        // When shouldBindWechatAccount is false, the token is ignored entirely, even if one is
        // passed.
        val addr = when {
            shouldBindWechatAccount ->
                "internal://page.cos/login_with_sms".appendBindParams(token)
            else -> "internal://page.cos/login_with_sms"
        }
        startRouter(context, addr)
    }
}
