/*
 * Base login error whose message is prefixed by the bracketed platform class name.
 */
package io.belvinor.android.sso.login.core

abstract class PlatformError(
    private val platform: LoginPlatform<*>,
    message: String?
) : Exception("[${platform.javaClass.simpleName}] $message")
