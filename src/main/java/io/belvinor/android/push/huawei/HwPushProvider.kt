/*
 * Registers a Huawei client under the key "HMS" when the push framework calls initPush with a
 * context.
 */
package io.belvinor.android.push.huawei

import android.content.Context
import io.belvinor.android.push.core.IPushProvider
import io.belvinor.android.push.core.PushManager2

/**
 * Huawei Push Provider.
 */
class HwPushProvider : IPushProvider() {

  override fun initPush(context: Context) {
    PushManager2.registerClient("HMS", HwPushClient(context))
  }
}
