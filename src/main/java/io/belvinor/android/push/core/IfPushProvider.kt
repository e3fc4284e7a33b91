/*
 * A provider whose startup hook initialises PushManager2's preferences and notification manager.
 */
package io.belvinor.android.push.core

import android.content.Context

class IfPushProvider : IPushProvider() {

    override fun initPush(context: Context) {
        PushManager2.init(context)
    }
}
