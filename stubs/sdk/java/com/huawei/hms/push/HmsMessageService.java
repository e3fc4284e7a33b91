// Stand-in for the Huawei HMS Push Kit SDK, which no registry serves: only the members the app calls.
// Without HMS Core here no token is issued.
// The service never receives a token.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {}
}
