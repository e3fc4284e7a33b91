package io.belvinor.android.push.xiaomi

import io.belvinor.android.push.core.PushLogger

/**
 * Forwards the SDK's logging: a(content, t) goes to logException and log goes to logDebug.
 */
class XmLogBridge : f.j.a.a.a.a {

    override fun a(content: String, t: Throwable) {
        PushLogger.logException(content, t)
    }

    override fun log(content: String) {
        PushLogger.logDebug(content)
    }
}
