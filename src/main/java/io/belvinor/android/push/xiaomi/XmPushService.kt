/*
 * Drives the Xiaomi push SDK for PushClient2. The constructor reads the app id and key from
 * manifest meta-data and sets up SDK logging, start registers with them, stop unregisters and
 * drops the stored id, and getRegId prefers the SDK's id and falls back to the stored one. The
 * started flag only guards stop; start registers on every call.
 */
package io.belvinor.android.push.xiaomi

import android.content.Context
import android.content.pm.PackageManager

import com.xiaomi.mipush.sdk.Logger
import com.xiaomi.mipush.sdk.MiPushClient

import io.belvinor.android.push.core.ChannelUtils
import io.belvinor.android.push.core.PushClient2
import io.belvinor.android.push.core.PushManager2

class XmPushService(context: Context) : PushClient2(context) {

    private var started = false
    private val appId: String
    private val appKey: String

    init {
        context.packageManager.getApplicationInfo(context.packageName,
            PackageManager.GET_META_DATA).metaData.run {
            // Missing entries become "" and surrounding whitespace is trimmed.
            appId = getString("MI_PUSH_APP_ID")?.trim() ?: ""
            appKey = getString("MI_PUSH_APP_KEY")?.trim() ?: ""
        }

        // Debuggable builds route SDK log lines through XmLogBridge; other builds only turn off
        // the SDK's file log.
        if (!ChannelUtils.isDebuggable(context)) {
            Logger.disablePushFileLog(context)
        } else {
            Logger.setLogger(context, XmLogBridge())
        }
    }

    override fun getRegId(): String {
        // falls back to the stored id while the SDK has none
        return (MiPushClient.getRegId(context) ?: "").let {
            if (it.isEmpty()) {
                return@let PushManager2.getPrefString("reg_id_xiaomi")
            } else {
                PushManager2.saveString("reg_id_xiaomi", it)
                it
            }
        }
    }

    override fun start() {
        MiPushClient.registerPush(context, appId, appKey)
        started = true
    }

    /**
     * The stored id is removed so getRegId cannot fall back to an id from before stop.
     */
    override fun stop() {
        if (!started) return
        MiPushClient.unregisterPush(context)
        PushManager2.removePref("reg_id_xiaomi")
        started = false
    }

    companion object {}
}
