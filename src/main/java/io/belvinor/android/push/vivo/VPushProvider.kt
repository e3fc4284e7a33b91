/*
 * Registers a VPushService under the key "VIVO2" with PushManager2 when initPush runs, but only if
 * the vivo SDK reports the device as supported.
 */
package io.belvinor.android.push.vivo

import android.content.Context

import com.vivo.push.PushClient

import io.belvinor.android.push.core.IPushProvider
import io.belvinor.android.push.core.PushManager2

class VPushProvider : IPushProvider() {
    override fun initPush(context: Context) {
        val pushClient = PushClient.getInstance(context)
        if (pushClient.isSupport) {
            PushManager2.registerClient("VIVO2", VPushService(context))
        }
    }
}
