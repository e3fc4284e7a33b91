package io.belvinor.android.podcast.app.payment.checkout.contract

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.pay.core.PayListener
import io.belvinor.android.pay.core.PayPlatform

interface PayView {

    fun dismiss()

    fun onConfirm()

    fun setLoading(value: Boolean)

    fun setTitle(value: String)

    fun setPrice(price: Int)

    /**
     * price may be null; channel and force are always given with it.
     */
    fun setPayment(price: Int?, channel: PayChannel, force: Boolean)

    /**
     * Same generic rule as PayPresenter.advance: info must match the platform's T.
     */
    fun <T> advance(platform: PayPlatform<T>, info: T, callback: PayListener)

    val pageNames: Pair<PageName, PageName>

}
