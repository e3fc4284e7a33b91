// Stand-in for the OPPO / HeyTap push SDK (com.heytap.msp.push), which no registry serves: only the
// members the app calls. It reports that push is not supported here, and no registration id is issued.
package com.heytap.msp.push;

import android.content.Context;
import com.heytap.msp.push.callback.ICallBackResultService;

public final class HeytapPushManager {
    private HeytapPushManager() {}

    public static void init(Context context, boolean debug) {}

    public static boolean isSupportPush() {
        return false;
    }

    public static void requestNotificationPermission() {}

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {}

    public static void unRegister() {}

    /** Null: no registration id was issued. */
    public static String getRegisterID() {
        return null;
    }
}
