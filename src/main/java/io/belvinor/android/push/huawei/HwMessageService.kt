/*
 * Takes new tokens from the Huawei messaging service and, when one is non-null, logs it, then
 * saves and reports it in a task posted to PushManager2, the same way HwPushClient.start handles a
 * fetched token.
 */
package io.belvinor.android.push.huawei

import com.huawei.hms.push.HmsMessageService
import io.belvinor.android.push.core.PushLogger
import io.belvinor.android.push.core.PushManager2

class HwMessageService : HmsMessageService() {

  override fun onNewToken(token: String?) {
    if (token != null) {
      PushLogger.logDebug("huawei push reg id: $token")
      PushManager2.postTask {
        PushManager2.saveString("reg_id_huawei", token)
        PushManager2.onRegIdReceived("HMS", token)
      }
    }
  }
}
