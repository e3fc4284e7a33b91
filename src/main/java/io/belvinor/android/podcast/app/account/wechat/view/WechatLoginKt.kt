/*
 * Extension that opens WechatLoginActivity from any Context.
 */
package io.belvinor.android.podcast.app.account.wechat.view

import android.content.Context
import android.content.Intent

fun Context.startWechatLoginActivity() {
    startActivity(Intent(this, WechatLoginActivity::class.java))
}
