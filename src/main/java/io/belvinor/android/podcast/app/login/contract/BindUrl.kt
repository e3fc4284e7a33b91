/*
 * Adds isBind=true to a URL string and, when a non-empty WeChat code is given, a wechatCode query
 * parameter, then returns the rebuilt URL.
 */
package io.belvinor.android.podcast.app.login.contract

import android.net.Uri

fun String.appendBindParams(weChatCode: String? = null): String {
    return Uri.parse(this)
        .buildUpon()
        .appendQueryParameter("isBind", "true")
        .apply {
            if (!weChatCode.isNullOrEmpty()) {
                appendQueryParameter("wechatCode", weChatCode)
            }
        }
        .build()
        .toString()
}
