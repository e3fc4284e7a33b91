// Stand-in for the OPPO / HeyTap push SDK (com.heytap.msp.push), which no registry serves: only the
// members the app calls. It reports that push is not supported here, and no registration id is issued.
// No data message arrives, so processMessage is never called.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import com.heytap.msp.push.mode.DataMessage;

public class CompatibleDataMessageCallbackService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void processMessage(Context context, DataMessage message) {}
}
