package io.belvinor.android.podcast.app.login.contract

import android.app.Activity

/**
 * onBindStart and onBindEnd bracket a WeChat bind started from an Activity.
 */
interface WechatBindNavigator {
    fun onBindStart()
    fun startWechat(activity: Activity)
    fun onBindEnd()
}
