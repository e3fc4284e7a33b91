/*
 * Callback for a payment's outcome: an error, a user cancel, or success.
 */
package io.belvinor.android.pay.core

interface PayListener {

    fun onError(exception: PayException)

    fun onCancel()

    fun onSuccess()
}
