package io.belvinor.android.sso.login.wx

/**
 * The OAuth result from WeChat
 */
data class WechatOAuthResult(
    val code: String
)
