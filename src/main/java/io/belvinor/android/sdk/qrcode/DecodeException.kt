/*
 * Exception thrown when no decoding strategy yields any text.
 */
package io.belvinor.android.sdk.qrcode

class DecodeException(message: String) : RuntimeException(message)
