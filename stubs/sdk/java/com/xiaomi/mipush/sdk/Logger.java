// Stand-in for the Xiaomi MiPush SDK, which no registry serves: only the members the app calls.
// There is no MiPush service here, so registration never yields an id.
// The stand-in writes no log lines, so the logger set here is never called.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public final class Logger {
    private Logger() {}

    public static void disablePushFileLog(Context context) {}

    public static void setLogger(Context context, LoggerInterface logger) {}
}
