/*
 * Entry point that checks isAvailable first. If the check fails, the listener gets a not-installed
 * PayException and the platform's pay is never called.
 */
package io.belvinor.android.pay.core

import androidx.core.app.ComponentActivity

internal object PayManager {
    fun <T> pay(activity: ComponentActivity, platform: PayPlatform<T>, payInfo: T, listener: PayListener) {
        if (platform.isAvailable(activity)) {
            platform.pay(activity, payInfo, listener)
        } else {
            listener.onError(PayException(platform, "APP未安装"))
        }
    }
}
