/*
 * Shorthands that build ShareStateError or UnsupportedError tagged with the receiving platform.
 */
package io.belvinor.android.sso.share.core

internal fun SharePlatform<*>.stateError(message: String): ShareStateError {
    return ShareStateError(this, message)
}

internal fun SharePlatform<*>.unsupportedError(method: String): UnsupportedError {
    return UnsupportedError(this, method)
}
