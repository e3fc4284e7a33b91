/*
 * Receives data messages through the SDK's CompatibleDataMessageCallbackService and only logs
 * their content at debug level; @Keep stops code shrinking from removing or renaming the class.
 */
package io.belvinor.android.push.oppo

import android.content.Context

import androidx.annotation.Keep

import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService

import io.belvinor.android.push.core.PushLogger

@Keep
class OPushLegacyService : CompatibleDataMessageCallbackService() {
    override fun processMessage(context: Context, message: DataMessage) {
        PushLogger.logDebug("data message ${message.content}")
    }
}
