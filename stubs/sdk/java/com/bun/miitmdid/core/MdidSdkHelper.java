// Stand-in for the MSA OAID SDK (com.bun.miitmdid), which no registry serves: only the members the app
// calls. No device identifier service is present, so it reports the device as unsupported.
package com.bun.miitmdid.core;

import android.content.Context;
import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {
    /** INIT_ERROR_DEVICE_NOSUPPORT */
    private static final int DEVICE_NOT_SUPPORTED = 1008612;

    private MdidSdkHelper() {}

    public static int InitSdk(Context context, boolean debug, IIdentifierListener listener) {
        listener.onSupport(false, null);
        return DEVICE_NOT_SUPPORTED;
    }
}
