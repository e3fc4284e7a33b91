package io.belvinor.android.podcast.app.debug

import io.belvinor.android.podcast.app.singleton.state.AppHolder

/**
 * Whether the debug entries show: only in a debuggable build.
 */
object DebugSettings {

    val instance: DebugSettings
        get() = this

    fun isDebugUser(): Boolean = AppHolder.isDebuggable
}
