/*
 * Keeps the identity UUID and the last crashing SDK version in a private SharedPreferences file
 * named identity. Until init runs, prefs is null, so reads return null and writes are dropped.
 */
package io.belvinor.android.tracking.identity

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

object PrefsStore {
    private var prefs: SharedPreferences? = null

    fun init(context: Context) {
        prefs = context.getSharedPreferences("identity", Context.MODE_PRIVATE)
    }

    @SuppressLint("ApplySharedPref")
    private fun edit(edit: SharedPreferences.Editor.() -> Unit) {
        prefs?.edit()?.let {
            // Runs the passed block on the editor. commit then writes synchronously, so a value
            // set from the crash handler is saved before the handler continues.
            it.edit()
            it.commit()
        }
    }

    var lastCrashLibVersion: String?
        get() = prefs?.getString(KEY_LAST_CRASH_LIB_VERSION, null)
        set(value) {
            edit { putString(KEY_LAST_CRASH_LIB_VERSION, value) }
        }

    var uuid: String?
        get() = prefs?.getString(KEY_UUID, null)
        set(value) {
            edit { putString(KEY_UUID, value) }
        }

    private const val KEY_UUID = "uuid"
    private const val KEY_LAST_CRASH_LIB_VERSION = "last_crash_lib_version"
}
