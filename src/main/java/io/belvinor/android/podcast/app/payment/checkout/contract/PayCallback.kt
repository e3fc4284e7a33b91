package io.belvinor.android.podcast.app.payment.checkout.contract

/**
 * Outcome hooks for one checkout; onChannelSelected receives the chosen PayChannel.
 */
interface PayCallback {

    fun onCancel()

    fun onRecharge()

    fun onChannelSelected(channel: PayChannel)

    fun onFailure()

    fun onSuccess()

}
