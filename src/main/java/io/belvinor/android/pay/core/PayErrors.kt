/*
 * Lets a platform build a PayException tagged with itself.
 */
package io.belvinor.android.pay.core

fun PayPlatform<*>.createException(message: String): PayException = PayException(this, message)
