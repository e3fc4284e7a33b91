package io.belvinor.android.podcast.app.login.contract

import android.app.Activity

/**
 * finishLogin leaves the login page once logged in; openSmsLogin switches to the SMS login page.
 */
interface WechatBindNavigator {
    fun finishLogin()
    fun startWechat(activity: Activity)
    fun openSmsLogin()
}
