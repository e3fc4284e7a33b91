package io.belvinor.android.push.vivo

import android.content.Context

import androidx.annotation.Keep

import com.vivo.push.sdk.OpenClientPushMessageReceiver

import io.belvinor.android.push.core.PushLogger
import io.belvinor.android.push.core.PushManager2

@Keep
class VPushReceiver : OpenClientPushMessageReceiver() {
    /**
     * Saving the id and notifying PushManager2 both run inside postTask, not directly in this
     * callback.
     */
    override fun onReceiveRegId(context: Context, regId: String) {
        PushLogger.logDebug("vivo push reg id: $regId")
        PushManager2.postTask {
            // Stores the id so VPushService.getRegId can fall back to it while the SDK returns
            // none.
            PushManager2.saveString("reg_id_vivo", regId)
            PushManager2.onRegIdReceived("VIVO2", regId)
        }
    }
}
