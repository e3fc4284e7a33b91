/*
 * Outcome of a decode: the text, or the caught throwable with a not-found flag.
 */
package io.belvinor.android.sdk.qrcode.support

import com.google.zxing.NotFoundException

sealed class DecodeResult {

    data class Success(val text: String) : DecodeResult()

    data class Fail(val throwable: Throwable) : DecodeResult() {
        val isNotFound = throwable is NotFoundException
    }
}
