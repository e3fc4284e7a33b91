/*
 * Registers an XmPushService under the key "XIAOMI" with PushManager2 whenever initPush runs, with
 * no support check.
 */
package io.belvinor.android.push.xiaomi

import android.content.Context

import io.belvinor.android.push.core.IPushProvider
import io.belvinor.android.push.core.PushManager2

class XmPushProvider : IPushProvider() {
    override fun initPush(context: Context) {
        PushManager2.registerClient("XIAOMI", XmPushService(context))
    }
}
