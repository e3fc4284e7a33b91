/*
 * Holds optional success, cancel and error callbacks; each registering method replaces the stored
 * one, and outside code can only read them.
 */
package io.belvinor.android.podcast.app.pay.checkout

class PayCallbacks {
    var successListener: (() -> Unit)? = null
        private set
    var cancelListener: (() -> Unit)? = null
        private set
    var errorListener: (() -> Unit)? = null
        private set

    fun onCancel(listener: () -> Unit) {
        cancelListener = listener
    }

    fun onError(listener: () -> Unit) {
        errorListener = listener
    }

    fun onSuccess(listener: () -> Unit) {
        successListener = listener
    }
}
