// Stand-in for the Xiaomi MiPush SDK, which no registry serves: only the members the app calls.
// There is no MiPush service here, so registration never yields an id.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class MiPushClient {
    private MiPushClient() {}

    public static void registerPush(Context context, String appId, String appKey) {}

    public static void unregisterPush(Context context) {}

    /** Null: no registration id was issued. */
    public static String getRegId(Context context) {
        return null;
    }
}
