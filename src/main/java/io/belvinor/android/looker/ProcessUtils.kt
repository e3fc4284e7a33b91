/*
 * Finds the current process name and tells whether it matches the application's declared process
 * name.
 */
package io.belvinor.android.looker

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import androidx.core.content.ContextCompat

fun Context.getProcessName(): String {
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Application.getProcessName()
        else -> try {
            val pid = Process.myPid()
            ContextCompat.getSystemService(this, ActivityManager::class.java)
                ?.runningAppProcesses
                .orEmpty()
                .find { it.pid == pid }
                ?.processName
                .orEmpty()
        } catch (e: Exception) {
            ""
        }
    }
}

fun Context.isMainProcess(): Boolean {
    return this.applicationInfo.processName == this.getProcessName()
}
