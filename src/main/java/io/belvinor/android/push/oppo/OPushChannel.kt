/*
 * Binds the OPPO HeytapPushManager SDK to PushClient2. The constructor reads the key and secret
 * from manifest meta-data, and start requests notification permission and then registers with a
 * RegisterCallback. The callback's onRegister and onUnRegister keep the "reg_id_oppo" cache in
 * step through PushManager2.postTask. getRegId prefers the SDK's current id, refreshing the cache
 * from it, and otherwise returns the cached one.
 */
package io.belvinor.android.push.oppo

import android.content.Context
import android.content.pm.PackageManager

import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.ICallBackResultService

import io.belvinor.android.push.core.PushClient2
import io.belvinor.android.push.core.PushLogger
import io.belvinor.android.push.core.PushManager2

class OPushChannel(context: Context) : PushClient2(context) {
    private var started = false
    private val appKey: String
    private val appSecret: String

    init {
        val bundle = context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        ).metaData
        // Missing entries fall back to empty strings before trimming.
        appKey = bundle.getString("OPPO_PUSH_APP_KEY", "").trim()
        appSecret = bundle.getString("OPPO_PUSH_APP_SECRET", "").trim()
    }

    override fun start() {
        HeytapPushManager.requestNotificationPermission()
        HeytapPushManager.register(context, appKey, appSecret, RegisterCallback())
        started = true
    }

    override fun stop() {
        // Skips unregistering when start was never called on this instance; the callbacks never
        // change started.
        if (!started) return

        HeytapPushManager.unRegister()
        started = false
    }

    override fun getRegId(): String {
        var regId = HeytapPushManager.getRegisterID() ?: ""
        if (regId.isEmpty()) {
            regId = PushManager2.getPrefString("reg_id_oppo")
        } else {
            PushManager2.saveString("reg_id_oppo", regId)
        }
        return regId
    }

    /**
     * A nested rather than inner class, so it holds no reference to the channel and writes state
     * only through PushManager2.
     */
    class RegisterCallback : ICallBackResultService {
        override fun onGetPushStatus(code: Int, status: Int) {
            PushLogger.logDebug("status $status")
        }

        override fun onRegister(code: Int, registerId: String) {
            PushLogger.logDebug("responseCode $code reg id $registerId")
            // Only code 0 counts as success; for any other code the id is logged but neither
            // cached nor reported.
            if (code == 0) {
                PushLogger.logDebug("oppo push reg id: $registerId")
                PushManager2.postTask {
                    PushManager2.saveString("reg_id_oppo", registerId)
                    PushManager2.onRegIdReceived("OPPO", registerId)
                }
            }
        }

        override fun onUnRegister(code: Int) {
            PushLogger.logDebug("responseCode $code")
            // Only code 0 clears the cached id, so after any other code getRegId can still return
            // it.
            if (code == 0) {
                PushManager2.postTask {
                    PushManager2.removePref("reg_id_oppo")
                }
            }
        }

        override fun onSetPushTime(code: Int, pushTime: String) {
            // do nothing
        }

        override fun onGetNotificationStatus(code: Int, status: Int) {
            // do nothing
        }
    }

    companion object {}
}
