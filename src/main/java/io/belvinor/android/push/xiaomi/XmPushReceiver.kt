/*
 * Receives Xiaomi push SDK callbacks. Each notification callback logs the message and hands its
 * content and notify id to PushManager2, pass-through messages are only logged, and register
 * results are filtered before the id is saved and reported.
 */
package io.belvinor.android.push.xiaomi

import android.content.Context

import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

import io.belvinor.android.push.core.PushLogger
import io.belvinor.android.push.core.PushManager2

class XmPushReceiver : PushMessageReceiver() {
    override fun onNotificationMessageArrived(context: Context, message: MiPushMessage) {
        PushLogger.logDebug("onNotificationMessageArrived $message")
        PushManager2.onNotificationClicked(context, message.content, message.notifyId)
    }

    override fun onNotificationMessageClicked(context: Context, message: MiPushMessage) {
        PushLogger.logDebug("onNotificationMessageClicked $message")
        PushManager2.onNotificationShown(
            context, message.content, message.notifyId, true
        )
    }

    override fun onReceivePassThroughMessage(context: Context, msg: MiPushMessage) {
        PushLogger.logDebug("onReceivePassThroughMessage $msg")
    }

    /**
     * Only a "register" command with result code 0 stores and reports the id. When the arguments are null or
     * empty, the id is "".
     */
    override fun onReceiveRegisterResult(context: Context, msg: MiPushCommandMessage) {
        val command = msg.command
        val args = msg.commandArguments
        val regId = (if (args != null && args.isNotEmpty()) {
            args[0]
        } else {
            null
        }) ?: ""
        // Example: command "register", result code 0 and arguments ["abc"] save and report "abc";
        // a non-zero code or any other command is dropped without a log line.
        if (command == "register") {
            if (msg.resultCode == 0L) {
                PushLogger.logDebug("xiaomi push reg id: $regId")
                // The save and the report run together inside postTask, in that order.
                PushManager2.postTask {
                    PushManager2.saveString("reg_id_xiaomi", regId)
                    PushManager2.onRegIdReceived("XIAOMI", regId)
                }
            }
        }
    }
}
