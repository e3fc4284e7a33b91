/*
 * Adapts the SSO library's WeChat OAuth login into three plain callbacks: the authorization code
 * on success, a flag on error and a cancel notice.
 */
package io.belvinor.android.podcast.app.login.wechat.presenter

import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.sso.login.core.LoginLauncher
import io.belvinor.android.sso.login.core.LoginListener
import io.belvinor.android.sso.login.core.PlatformError
import io.belvinor.android.sso.login.wx.WechatOAuth
import io.belvinor.android.sso.login.wx.WechatOAuthResult

object WechatLoginHelper {

    fun loginWithWechat(
        activity: AppCompatActivity,
        onSuccess: (code: String) -> Unit,
        onFail: (noSetUpWechat: Boolean) -> Unit,
        onCancel: () -> Unit
    ) {
        LoginLauncher.login(
            activity,
            WechatOAuth,
            object : LoginListener<WechatOAuthResult> {
                override fun onSuccess(result: WechatOAuthResult) {
                    onSuccess(result.code)
                }

                override fun onError(exception: PlatformError) {
                    // Availability is checked only after an error. onFail therefore gets true when
                    // WeChat is not available on the device and false for any other failure.
                    val noSetupWechat: Boolean = !WechatOAuth.isAvailable(activity)
                    onFail(noSetupWechat)
                }

                override fun onCancel() {
                    onCancel()
                }
            }
        )
    }
}
