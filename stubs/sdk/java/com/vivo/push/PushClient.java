// Stand-in for the vivo push SDK, which no registry serves: only the members the app calls. It reports
// that this device does not support vivo push, and no registration id is issued.
package com.vivo.push;

import android.content.Context;
import com.vivo.push.util.VivoPushException;

public class PushClient {
    private PushClient() {}

    public static PushClient getInstance(Context context) {
        return new PushClient();
    }

    public boolean isSupport() {
        return false;
    }

    public void checkManifest() throws VivoPushException {
        throw new VivoPushException("vivo push is not available on this device");
    }

    public void initialize() {}

    /** Null: no registration id was issued. */
    public String getRegId() {
        return null;
    }

    public void turnOnPush(IPushActionListener listener) {
        listener.onStateChanged(STATE_UNSUPPORTED);
    }

    public void turnOffPush(IPushActionListener listener) {
        listener.onStateChanged(STATE_UNSUPPORTED);
    }

    private static final int STATE_UNSUPPORTED = 101;
}
