/*
 * Base for payment platforms, typed by their payment info. PayManager calls isAvailable before
 * pay, and pay reports its outcome through the given listener.
 */
package io.belvinor.android.pay.core

import android.content.Context
import androidx.core.app.ComponentActivity

/**
 * T: 支付信息
 */
abstract class PayPlatform<T> {

    /**
     * 支付应用是否存在
     *
     * @param context 上下文
     */
    abstract fun isAvailable(context: Context): Boolean

    abstract fun pay(activity: ComponentActivity, payInfo: T, listener: PayListener)

}
