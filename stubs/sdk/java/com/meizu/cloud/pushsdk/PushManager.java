// Stand-in for the Meizu Flyme push SDK, which no registry serves: only the members the app calls.
// There is no Flyme push service here, so registration never yields an id.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public final class PushManager {
    private PushManager() {}

    public static void register(Context context, String appId, String appKey) {}

    public static void unRegister(Context context, String appId, String appKey) {}

    /** Null: no push id was issued. */
    public static String getPushId(Context context) {
        return null;
    }
}
