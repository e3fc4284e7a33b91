// Stand-in for the JPush (Jiguang) Android SDK, which no registry serves: only the members the app
// calls. There is no JPush service here: init registers the device locally, as the SDK does once
// its service answers, and tells the app as the SDK does, by the REGISTRATION broadcast to the
// app's receiver; the id is made once for the device and kept.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import java.util.UUID;

public final class JPushInterface {
    private JPushInterface() {}

    public static void setDebugMode(boolean debug) {}

    public static void init(Context context) {
        if (!getRegistrationID(context).isEmpty()) return;
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
        prefs(context).edit().putString("registration_id", id).apply();
        context.sendBroadcast(new Intent("cn.jpush.android.intent.REGISTRATION")
                .addCategory(context.getPackageName())
                .setPackage(context.getPackageName())
                .putExtra("cn.jpush.android.REGISTRATION_ID", id));
    }

    public static void resumePush(Context context) {}

    public static void stopPush(Context context) {}

    /** Empty until init has registered the device. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString("registration_id", "");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
    }
}
