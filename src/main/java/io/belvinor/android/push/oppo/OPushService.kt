/*
 * Works like OPushLegacyService but is built on DataMessageCallbackService: each data message's
 * content is only logged at debug level, and @Keep protects the class from code shrinking.
 */
package io.belvinor.android.push.oppo

import android.content.Context

import androidx.annotation.Keep

import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.DataMessageCallbackService

import io.belvinor.android.push.core.PushLogger

@Keep
class OPushService : DataMessageCallbackService() {
    override fun processMessage(context: Context, message: DataMessage) {
        PushLogger.logDebug("data message ${message.content}")
    }
}
