// Stand-in for the Huawei HMS Push Kit SDK, which no registry serves: only the members the app calls.
// Without HMS Core here no token is issued.
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {
    private HmsInstanceId() {}

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    /** Returns null: no push token is available. */
    public String getToken(String appId, String scope) {
        return null;
    }

    public void deleteToken(String appId, String scope) {}
}
