package app.connectivity

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

import androidx.core.content.ContextCompat

/**
 * Returns the name of the current process, or an empty string if it cannot be determined.
 */
@SuppressLint("PrivateApi", "DiscouragedPrivateApi")
fun Context.getProcessName(): String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
    // Available as public API from P on.
    Application.getProcessName()
} else {
    val name = try {
        ContextCompat.getSystemService(this, ActivityManager::class.java)
            ?.runningAppProcesses
            .orEmpty()
            .firstOrNull { it.pid == Process.myPid() }
            ?.processName
    } catch (ex: Exception) {
        null
    }
    try {
        // Before P, the name is read by reflection from ActivityThread; a non-string result or any
        // failure falls back to the activity manager's name, else an empty string.
        Class.forName("android.app.ActivityThread")
            .getDeclaredMethod("currentProcessName")
            .invoke(null) as? String ?: name ?: ""
    } catch (ex: Exception) {
        name ?: ""
    }
}

/**
 * Returns true if current process is main process.
 */
fun Context.isMainProcess() = applicationInfo.processName == getProcessName()
