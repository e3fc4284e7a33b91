/*
 * OAuthException whose message is always the same fixed text.
 */
package io.belvinor.android.sso.login.core

class OAuthClientNotInstallException(platform: LoginPlatform<*>) :
    OAuthException(platform, "APP未安装")
