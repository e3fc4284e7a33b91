/*
 * Wraps a failure to read the Android ID and is passed to onError.
 */
package io.belvinor.android.tracking.identity

class IdentityException(cause: Throwable) : RuntimeException(cause)
