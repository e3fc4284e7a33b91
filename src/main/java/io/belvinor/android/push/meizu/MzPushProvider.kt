/*
 * Registers an MzPushChannel under the name "FLYME" with PushManager2, but only when MzSystemUtils
 * reports a Meizu device; on other brands nothing is registered.
 */
package io.belvinor.android.push.meizu

import android.content.Context

import com.meizu.cloud.pushsdk.util.MzSystemUtils

import io.belvinor.android.push.core.IPushProvider
import io.belvinor.android.push.core.PushManager2

class MzPushProvider : IPushProvider() {
    override fun initPush(context: Context) {
        if (MzSystemUtils.isBrandMeizu(context)) {
            PushManager2.registerClient("FLYME", MzPushChannel(context))
        }
    }
}
