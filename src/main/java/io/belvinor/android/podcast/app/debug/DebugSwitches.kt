package io.belvinor.android.podcast.app.debug

import android.content.Context
import android.content.SharedPreferences

/**
 * Switches of the debug page, kept in their own preferences file.
 */
object DebugSwitches {

    private var prefs: SharedPreferences? = null

    fun init(context: Context) {
        prefs = context.getSharedPreferences("${context.packageName}.debug_switches", Context.MODE_PRIVATE)
    }

    val isShowLoudness: Boolean
        @JvmName("showLoudness")
        get() = prefs?.getBoolean("show_loudness", false) ?: false

    fun isShowLoudness(): Boolean = isShowLoudness

    fun setShowLoudness(show: Boolean) {
        prefs?.edit()?.putBoolean("show_loudness", show)?.apply()
    }
}
