/*
 * Wraps the vivo push client behind PushClient2: start initializes the SDK and turns push on, stop
 * turns it off, and getRegId reads the registration id, falling back to the stored one. The
 * pushEnabled flag links the calls, so stop does nothing until a start has got past the SDK calls,
 * and the manifest check runs only while the flag is false. Turn results arrive in SDK callbacks
 * and are only logged.
 */
package io.belvinor.android.push.vivo

import android.content.Context

import com.vivo.push.PushClient
import com.vivo.push.util.VivoPushException

import io.belvinor.android.push.core.PushClient2
import io.belvinor.android.push.core.PushLogger
import io.belvinor.android.push.core.PushManager2

class VPushService(context: Context) : PushClient2(context) {

    private var pushEnabled = false

    private fun logTurnResult(turnedOn: Boolean, state: Int) {
        val msg = "vivo push turn ${if (turnedOn) "on" else "off"}, new state: $state"
        // State 0 counts as success and is logged at debug level; any other state goes to the
        // error log.
        if (state == 0) {
            PushLogger.logDebug(msg)
        } else {
            PushLogger.logError(msg)
        }
    }

    private fun onPushOn(state: Int) {
        logTurnResult(true, state)
    }

    private fun onPushOff(state: Int) {
        logTurnResult(false, state)
    }

    override fun getRegId(): String {
        // falls back to the stored id while the SDK has none
        return (PushClient.getInstance(context).regId ?: "").let {
            if (it.isEmpty()) {
                return@let PushManager2.getPrefString("reg_id_vivo")
            } else {
                PushManager2.saveString("reg_id_vivo", it)
                it
            }
        }
    }

    override fun start() {
        try {
            val client = PushClient.getInstance(context)
            if (!pushEnabled) {
                client.checkManifest()
            }
            client.initialize()
            client.turnOnPush {
                onPushOn(it)
            }
            // Stays false when the SDK throws, so after a failed start stop is a no-op and the
            // next start checks the manifest again.
            pushEnabled = true
        } catch (e: VivoPushException) {
            PushLogger.logError(e = e)
        }
    }

    override fun stop() {
        if (!pushEnabled) return
        PushClient.getInstance(context).turnOffPush {
            onPushOff(it)
        }
        pushEnabled = false
    }

    companion object {}
}
