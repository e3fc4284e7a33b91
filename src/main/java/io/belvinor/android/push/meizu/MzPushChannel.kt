/*
 * Binds the Meizu push SDK to PushClient2. Credentials are read once from manifest meta-data, and
 * start and stop register and unregister with them. getRegId prefers the SDK's live push id and
 * caches it under "reg_id_meizu", falling back to that cache when the SDK returns null or an empty
 * id.
 */
package io.belvinor.android.push.meizu

import android.content.Context
import android.content.pm.PackageManager

import com.meizu.cloud.pushsdk.PushManager

import io.belvinor.android.push.core.PushClient2
import io.belvinor.android.push.core.PushManager2

class MzPushChannel(context: Context) : PushClient2(context) {
    private var started = false
    private val appId: String
    private val appKey: String

    init {
        val bundle = context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        ).metaData
        // A missing key yields the empty default, which is then passed to register and unRegister
        // unchanged.
        appId = bundle.getString("MZ_PUSH_APP_ID", "").trim()
        appKey = bundle.getString("MZ_PUSH_APP_KEY", "").trim()
    }

    override fun start() {
        PushManager.register(context, appId, appKey)
        started = true
    }

    override fun stop() {
        if (!started) return

        PushManager.unRegister(context, appId, appKey)
        started = false
    }

    override fun getRegId(): String {
        var regId = PushManager.getPushId(context) ?: ""
        if (regId.isEmpty()) {
            regId = PushManager2.getPrefString("reg_id_meizu")
        } else {
            PushManager2.saveString("reg_id_meizu", regId)
        }
        return regId
    }

    companion object {}
}
