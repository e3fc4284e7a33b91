/*
 * Sets up PushManager2 by registering a PushMessageReceiver2 listener, picking a push vendor from
 * the device brand and then starting it.
 */
package io.belvinor.android.podcast.app.singleton

import app.connectivity.DeviceBrand
import io.belvinor.android.podcast.app.push.notification.PushMessageReceiver2
import io.belvinor.android.push.core.PushManager2

object PushBootstrap {

    fun initPush() {
        PushManager2.run {
            setPushListener(PushMessageReceiver2())
            // The first matching brand wins, OnePlus devices share the OPPO channel, and any other
            // brand falls back to JPUSH.
            val vendor = when {
                DeviceBrand.isHuawei() -> "HMS"
                DeviceBrand.isXiaomi() -> "XIAOMI"
                DeviceBrand.isOppo() -> "OPPO"
                DeviceBrand.isOnePlus() -> "OPPO"
                DeviceBrand.isMeizu() -> "FLYME"
                else -> "JPUSH"
            }
            switchVendor(vendor)
            start()
        }
    }
}
