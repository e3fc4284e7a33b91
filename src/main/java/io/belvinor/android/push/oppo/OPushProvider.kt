/*
 * Initializes the Heytap SDK with debug mode following whether the app is debuggable. Only when
 * isSupportPush is true does it ask ChannelUtils for the "oppo_notification" and "oppo_news"
 * channels and register an OPushChannel as "OPPO". On unsupported devices init still runs, but no
 * channel or client is set up.
 */
package io.belvinor.android.push.oppo

import android.content.Context

import com.heytap.msp.push.HeytapPushManager

import io.belvinor.android.push.core.ChannelUtils
import io.belvinor.android.push.core.IPushProvider
import io.belvinor.android.push.core.PushManager2

class OPushProvider : IPushProvider() {
    override fun initPush(context: Context) {
        HeytapPushManager.init(context, ChannelUtils.isDebuggable(context))
        if (HeytapPushManager.isSupportPush()) {
            ChannelUtils.createNotificationChannel(
                context,
                "oppo_notification",
                "消息提醒"
            )
            ChannelUtils.createNotificationChannel(
                context,
                "oppo_news",
                "公告"
            )
            PushManager2.registerClient("OPPO", OPushChannel(context))
        }
    }
}
