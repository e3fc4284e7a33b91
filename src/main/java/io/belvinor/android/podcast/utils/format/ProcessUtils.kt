/*
 * Finds the current process name and derives checks from it: whether this is the main process, and
 * whether the name contains ":play". It also reads the debuggable flag from the application info.
 */
package io.belvinor.android.podcast.utils.format

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import androidx.core.content.ContextCompat

val Context.processName: String
    get() = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Application.getProcessName()
        else -> {
            // Before API 28 the name comes from the running process list matched by pid. No match,
            // a null manager or an exception all end as an empty string.
            try {
                val myPid = android.os.Process.myPid()
                val am = ContextCompat.getSystemService(this, ActivityManager::class.java)
                val process = am?.getRunningAppProcesses().orEmpty().find { it.pid == myPid }
                process?.processName
            } catch (e: Exception) {
                ""
            }
        }
    }.orEmpty()

inline val Application.isDebuggable: Boolean
    get() = applicationInfo.flags.and(ApplicationInfo.FLAG_DEBUGGABLE) != 0

/**
 * The main process is the one whose name equals the application's declared process name.
 */
inline val Context.isMainProcess: Boolean
    get() = applicationInfo.processName == processName

inline val Context.isPlayProcess
    get() = ":play" in processName
