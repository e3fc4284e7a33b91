/*
 * Declares what a checkout view must support: dismissing, confirming, showing loading, title and
 * price, and handing a typed payment request to a PayPlatform. updateState changes price, method
 * and highlight in one call.
 */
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
     * price may be null; method and highlighted are always given with it.
     */
    fun updateState(price: Int?, method: PayChannel, highlighted: Boolean)

    /**
     * The shared T makes payInfo match the platform's type parameter.
     */
    fun <T> advance(platform: PayPlatform<T>, payInfo: T, listener: PayListener)

    fun getPageNames(): Pair<PageName, PageName>

}
