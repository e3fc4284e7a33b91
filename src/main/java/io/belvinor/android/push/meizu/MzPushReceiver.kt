/*
 * Receives callbacks from the Meizu push SDK and forwards the ones that matter to PushManager2. A
 * registration result is logged, cached and reported as the "FLYME" reg id. Notification callbacks
 * pass a payload parsed from the message's self-defined content together with its notify id. The
 * remaining status callbacks only log.
 */
package io.belvinor.android.push.meizu

import android.content.Context
import android.net.Uri

import com.meizu.cloud.pushsdk.MzPushMessageReceiver
import com.meizu.cloud.pushsdk.handler.MzPushMessage
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus

import io.belvinor.android.push.core.PushLogger
import io.belvinor.android.push.core.PushManager2

class MzPushReceiver : MzPushMessageReceiver() {
    private fun getPayload(message: MzPushMessage): String {
        return Uri.parse(message.selfDefineContentString).getQueryParameter("payload") ?: ""
    }

    override fun onRegisterStatus(context: Context, registerStatus: RegisterStatus) {
        // A null push id becomes an empty string, which is still saved and reported.
        val regId = registerStatus.pushId ?: ""
        PushLogger.logInfo("meizu push reg id: $regId")
        // Runs inside PushManager2.postTask and caches the id under "reg_id_meizu", the key
        // MzPushChannel.getRegId falls back to.
        PushManager2.postTask {
            PushManager2.saveString("reg_id_meizu", regId)
            PushManager2.onRegIdReceived("FLYME", regId)
        }
    }

    /**
     * Unregistration only logs; the cached "reg_id_meizu" value is left in place.
     */
    override fun onUnRegisterStatus(context: Context, status: UnRegisterStatus) {
        PushLogger.logInfo("onUnRegisterStatus $status")
    }

    /**
     * Tag, alias and push-switch results are only logged, and nothing is cached for them.
     */
    override fun onSubTagsStatus(context: Context, status: SubTagsStatus) {
        PushLogger.logInfo("onSubTagsStatus $status")
    }

    override fun onPushStatus(context: Context, status: PushSwitchStatus) {
        PushLogger.logInfo("onPushStatus $status")
    }

    override fun onSubAliasStatus(context: Context, status: SubAliasStatus) {
        PushLogger.logInfo("onSubAliasStatus $status")
    }

    override fun onNotificationDeleted(context: Context, mzPushMessage: MzPushMessage) {
        PushLogger.logInfo("onNotificationDeleted $mzPushMessage")
    }

    override fun onNotificationClicked(context: Context, mzPushMessage: MzPushMessage) {
        PushLogger.logInfo("onNotificationClicked $mzPushMessage")
        PushManager2.onNotificationShown(
            context,
            getPayload(mzPushMessage),
            mzPushMessage.notifyId,
            false
        )
    }

    override fun onNotificationArrived(context: Context, mzPushMessage: MzPushMessage) {
        PushLogger.logInfo("onNotificationArrived $mzPushMessage")
        PushManager2.onNotificationClicked(
            context,
            getPayload(mzPushMessage),
            mzPushMessage.notifyId
        )
    }
}
