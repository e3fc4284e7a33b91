// Stand-in for the JPush (Jiguang) Android SDK, which no registry serves: only the members the app
// calls. There is no JPush service here, so registration never yields an id.
// The wake broadcast reports its "wake_type" extra to onWake.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class WakedResultReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        onWake(context, intent.getIntExtra("wake_type", 0));
    }

    public void onWake(Context context, int wakeType) {}
}
