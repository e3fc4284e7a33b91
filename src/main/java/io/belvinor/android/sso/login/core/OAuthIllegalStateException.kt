/*
 * OAuthException passing the caller's message through under the platform prefix.
 */
package io.belvinor.android.sso.login.core

class OAuthIllegalStateException(platform: LoginPlatform<*>, message: String) :
    OAuthException(platform, message)
