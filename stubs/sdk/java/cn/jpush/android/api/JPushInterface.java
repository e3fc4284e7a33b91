// Stand-in for the JPush (Jiguang) Android SDK, which no registry serves: only the members the app
// calls. There is no JPush service here, so registration never yields an id.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {
    private JPushInterface() {}

    public static void setDebugMode(boolean debug) {}

    public static void init(Context context) {}

    public static void resumePush(Context context) {}

    public static void stopPush(Context context) {}

    /** No registration happens, so the id is always empty. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
