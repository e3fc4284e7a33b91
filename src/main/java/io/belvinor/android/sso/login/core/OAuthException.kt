/*
 * Prefixes messages with the platform's class name; a null message gives "[Foo] null".
 */
package io.belvinor.android.sso.login.core

abstract class OAuthException(private val platform: LoginPlatform<*>, message: String?) :
    Exception("[${platform::class.java.simpleName}] $message")
