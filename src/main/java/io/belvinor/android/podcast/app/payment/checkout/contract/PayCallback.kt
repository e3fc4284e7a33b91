package io.belvinor.android.podcast.app.payment.checkout.contract

/**
 * Outcome hooks for one checkout; setPayMethod receives the chosen PayChannel.
 */
interface PayCallback {

    fun onCancel()

    fun onRecharge()

    fun setPayMethod(method: PayChannel)

    fun onFailure()

    fun onSuccess()

}
