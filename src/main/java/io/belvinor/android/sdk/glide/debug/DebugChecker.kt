/*
 * Reports whether the running app is debuggable by testing FLAG_DEBUGGABLE in its ApplicationInfo
 * flags.
 */
package io.belvinor.android.sdk.glide.debug

import android.content.Context
import android.content.pm.ApplicationInfo

object DebugChecker {
    fun isDebuggable(context: Context): Boolean {
        return context.applicationInfo.flags.and(ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

}
