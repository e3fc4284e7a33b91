package io.belvinor.android.sdk.qrcode.support

import android.util.Log

/**
 * isEnabled always returns true, so both methods write to logcat on every call.
 */
internal object QrLogger {

    // Logging stays enabled even when the tag is not loggable.
    private fun isEnabled(): Boolean = Log.isLoggable("belvinor.QRCode", Log.DEBUG) or true

    fun debug(message: String) {
        if (isEnabled()) {
            Log.d("belvinor.QRCode", message)
        }
    }

    fun error(message: String, t: Throwable) {
        if (isEnabled()) {
            Log.e("belvinor.QRCode", message, t)
        }
    }
}
