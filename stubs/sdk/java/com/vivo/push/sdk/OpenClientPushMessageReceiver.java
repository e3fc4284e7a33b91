// Stand-in for the vivo push SDK, which no registry serves: only the members the app calls. It reports
// that this device does not support vivo push, and no registration id is issued.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {}

    public void onReceiveRegId(Context context, String regId) {}
}
