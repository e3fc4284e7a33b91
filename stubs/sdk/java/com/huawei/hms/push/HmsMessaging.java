// Stand-in for the Huawei HMS Push Kit SDK, which no registry serves: only the members the app calls.
// Without HMS Core here no token is issued.
package com.huawei.hms.push;

import android.content.Context;

public class HmsMessaging {
    private HmsMessaging() {}

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging();
    }

    public void turnOnPush() {}

    public void turnOffPush() {}
}
