/*
 * Concrete login error carrying a free-form message, as built by stateError.
 */
package io.belvinor.android.sso.login.core

class StateError(
    platform: LoginPlatform<*>,
    message: String
) : PlatformError(platform, message)
