/*
 * Wraps one SharedPreferences file for information shared across processes. init must set instance
 * before any access. Any process can read, but writes happen only from the main process.
 */
package io.belvinor.android.looker

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

class LookerPrefs(private val context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences(context.packageName + ".interProcessInfo", Context.MODE_PRIVATE)

    companion object {

        fun init(app: Application) {
            instance = LookerPrefs(app)
        }

        lateinit var instance: LookerPrefs
    }

    fun getString(key: String): String? = prefs.getString(key, null)

    fun putString(key: String, value: String) {
        // Calls from any other process are silently ignored.
        if (context.isMainProcess()) {
            prefs.edit().putString(key, value).apply()
        }
    }
}
