// Stand-in for the Meizu Flyme push SDK, which no registry serves: only the members the app calls.
// There is no Flyme push service here, so registration never yields an id.
package com.meizu.cloud.pushsdk.util;

import android.content.Context;
import android.os.Build;

public final class MzSystemUtils {
    private MzSystemUtils() {}

    public static boolean isBrandMeizu(Context context) {
        return "meizu".equalsIgnoreCase(Build.BRAND);
    }
}
