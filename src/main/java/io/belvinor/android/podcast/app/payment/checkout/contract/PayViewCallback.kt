/*
 * Receives checkout events: cancel, recharge, method choice, retry, price, outcome.
 */
package io.belvinor.android.podcast.app.payment.checkout.contract

interface PayViewCallback {

    fun onCancel()

    fun onRecharge()

    fun selectMethod(method: PayChannel)

    fun onFailure()

    fun onSuccess()

    fun onRetry()

    fun setPrice(price: Int)

}
