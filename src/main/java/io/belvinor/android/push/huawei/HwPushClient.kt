/*
 * Runs the Huawei push channel: start fetches a token on a new thread, saves and reports it, then
 * turns push on; stop turns push off and deletes the token on another thread. The generation
 * counter, read and changed only under the instance lock, lets a stop cancel a start whose thread
 * has not yet reached turnOnPush. The started flag keeps stop from doing anything until a start
 * has turned push on.
 */
package io.belvinor.android.push.huawei

import android.content.Context
import android.content.pm.PackageManager
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.push.HmsMessaging
import io.belvinor.android.push.core.PushClient2
import io.belvinor.android.push.core.PushLogger
import io.belvinor.android.push.core.PushManager2
import kotlin.concurrent.thread

class HwPushClient(context: Context) : PushClient2(context) {

    companion object
    private val appId: String = context.packageManager.getApplicationInfo(
        context.packageName,
        PackageManager.GET_META_DATA
    ).metaData.getString("com.huawei.hms.client.appid")?.trim().orEmpty()
    private var started = false
    /**
     * Each stop adds one, and start keeps the value it saw, so a token fetch that ends after a
     * stop finds a different number and leaves push off.
     */
    private var generation = 0


    override fun getRegId(): String {
        return PushManager2.getPrefString("reg_id_huawei")
    }

    /**
     * 初始化华为 Push Kit 通道
     */
    override fun start() {
        val gen = synchronized(this) { generation }
        thread {
            runCatching {
                val token = HmsInstanceId.getInstance(context).getToken(appId, "HCM")
                if (token != null) {
                    PushLogger.logDebug("huawei push reg id: $token")
                    PushManager2.postTask {
                        PushManager2.saveString("reg_id_huawei", token)
                        PushManager2.onRegIdReceived("HMS", token)
                    }
                }
                synchronized(this@HwPushClient) {
                    if (gen != generation) return@runCatching
                    started = true
                    HmsMessaging.getInstance(context).turnOnPush()
                }
            }.onFailure {
                runCatching { PushLogger.logError(e = it) }
            }
        }
    }

    /**
     * 关闭华为 Push Kit 通道
     */
    override fun stop() {
        synchronized(this) {
            generation++
            if (!started) return
        }
        // turnOffPush runs on the caller's thread outside the lock, and only the deleteToken call
        // goes to a new thread.
        HmsMessaging.getInstance(context).turnOffPush()
        thread {
            runCatching {
                HmsInstanceId.getInstance(context).deleteToken(appId, "HCM")
            }.onFailure {
                runCatching { PushLogger.logError(e = it) }
            }
        }
    }
}
