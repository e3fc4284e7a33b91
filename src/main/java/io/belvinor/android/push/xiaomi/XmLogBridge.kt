package io.belvinor.android.push.xiaomi

import com.xiaomi.channel.commonutils.logger.LoggerInterface
import io.belvinor.android.push.core.PushLogger

/**
 * Forwards the SDK's logging: log(content, t) goes to logError and log goes to logDebug.
 */
class XmLogBridge : LoggerInterface {

    override fun log(content: String, t: Throwable) {
        PushLogger.logError(content, t)
    }

    override fun log(content: String) {
        PushLogger.logDebug(content)
    }
}
