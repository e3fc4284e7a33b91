/*
 * Runs the JPush SDK as a PushClient2: start sets debug mode from the app's debuggable flag, then
 * initialises and resumes the SDK, and stop pauses it only after a start on this instance.
 */
package io.belvinor.android.push.jiguang

import android.content.Context
import cn.jpush.android.api.JPushInterface
import io.belvinor.android.push.core.ChannelUtils
import io.belvinor.android.push.core.PushClient2
import io.belvinor.android.push.core.PushManager2

class JPushClient(context: Context) : PushClient2(context) {

    companion object
    private var started = false


    override fun getRegId(): String {
        // Uses the SDK's current ID and saves it; when that is empty, it falls back to the last
        // saved ID, which JPushReceiver also writes.
        var regId = JPushInterface.getRegistrationID(context)
        if (regId.isEmpty()) {
            regId = PushManager2.getPrefString("reg_id_jiguang")
        } else {
            PushManager2.saveString("reg_id_jiguang", regId)
        }
        return regId
    }

    /**
     * initialize jiguang push sdk.
     */
    override fun start() {
        JPushInterface.setDebugMode(ChannelUtils.isDebuggable(context))
        JPushInterface.init(context)
        JPushInterface.resumePush(context)
        started = true
    }

    /**
     * stop jiguang push if its process is running
     */
    override fun stop() {
        if (!started) return
        val processName = context.getString(R.string.push_jiguang_process_name)
        val pid = ChannelUtils.getProcessPid(context, processName)
        // A negative pid means the JPush process is not running, so stopPush is skipped.
        if (pid < 0) return
        JPushInterface.stopPush(context)
    }
}
