/*
 * Shorthand for building a StateError tagged with the receiving platform.
 */
package io.belvinor.android.sso.login.core

internal fun LoginPlatform<*>.stateError(message: String): StateError {
    return StateError(this, message)
}
