/*
 * Prompts the user to link their WeChat account and then runs the authorization. showSyncPrompt
 * shows a dialog whose positive button calls authorize. authorize finds the hosting
 * AppCompatActivity from the context and starts the WeChat login. A successful result goes to
 * UserRepository.syncWechatBind, and a successful sync stores the returned user info in the
 * account service. Failures end in either a one-button notice from showNotice or a toast.
 */
package io.belvinor.android.podcast.app.account.wechat.view

import android.content.Context
import app.podcast.cosmos.R
import network.service.ServiceLocator
import io.belvinor.android.podcast.app.login.wechat.presenter.WechatLoginHelper
import io.belvinor.android.podcast.remote.api.UserRepository
import io.belvinor.android.podcast.remote.api.error.getResponseCode
import io.belvinor.android.podcast.utils.format.showToast
import io.belvinor.android.podcast.utils.view.activity.findActivity
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.utils.view.dialog.yesOrNoDialog

object WechatAuthHelper {

    /**
     * Does nothing when the context does not resolve to an AppCompatActivity. Of the three
     * lambdas, the first gets the login result, the second a not-installed flag, and the third
     * shows the canceled toast.
     */
    private fun authorize(context: Context) {
        (context.findActivity() as? AppCompatActivity)?.run {
            WechatLoginHelper.loginWithWechat(
                this,
                {
                    // Only response code 1032 shows a notice; any other sync error shows nothing
                    // here.
                    UserRepository
                        .syncWechatBind(it)
                        .doOnError { err ->
                            // 1032: the WeChat account belongs to a different user
                            if (err.getResponseCode() == 1032) {
                                showNotice(
                                    context,
                                    R.string.sync_wechat_different_account
                                )
                            }
                        }
                        .doOnSuccess(ServiceLocator.account::setUserInfo)
                        .subscribe()
                },
                { noInstalled ->
                    when {
                        // A missing WeChat app gets a dialog, because the user has to act on it;
                        // any other failure only gets a toast.
                        noInstalled -> showNotice(
                            context,
                            R.string.not_install_wechat_when_rebind
                        )
                        else -> context.showToast(R.string.authorize_fails)
                    }
                },
                {
                    context.showToast(R.string.authorize_canceled)
                })
        }
    }

    /**
     * The dialog has a single button: the negative button is hidden, so only the acknowledgment
     * remains.
     */
    private fun showNotice(context: Context, messageId: Int) {
        context.yesOrNoDialog(
            R.string.important_notice, messageId
        ) {
            hideNegative = true
            positiveText = R.string.i_know
        }
    }

    /**
     * Authorization starts only from the positive button; the negative button attaches no action
     * here.
     */
    fun showSyncPrompt(context: Context) {
        context.yesOrNoDialog(
            R.string.important_notice,
            R.string.sync_wechat_account_description
        ) {
            negativeText = R.string.later
            positiveText = R.string.go_authorize
            onPositive { authorize(context) }
        }
    }
}
