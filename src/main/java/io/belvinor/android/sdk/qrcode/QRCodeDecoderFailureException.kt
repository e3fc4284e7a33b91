/*
 * Unchecked exception that carries only the message given to it.
 */
package io.belvinor.android.sdk.qrcode

class QRCodeDecoderFailureException(message: String) : RuntimeException(message)
