/*
 * Keeps the Application in a process-wide singleton so other code can reach it and its debuggable
 * flag; init must run before app or isMainProcess is read.
 */
package io.belvinor.android.podcast.app.singleton.state

import android.annotation.SuppressLint
import android.app.Application
import io.belvinor.android.podcast.utils.format.isDebuggable
import io.belvinor.android.podcast.utils.format.isMainProcess as isMainProcessOf

@SuppressLint("StaticFieldLeak")
object AppHolder {

    /**
     * Reading this before init() throws UninitializedPropertyAccessException.
     */
    lateinit var app: Application
        private set

    private var debuggable = false
    val isDebuggable: Boolean
        get() = debuggable

    /**
     * Whether this process is the app's main process. Read only after init().
     */
    val isMainProcess: Boolean
        get() = app.isMainProcessOf

    fun init(app: Application) {
        this.app = app
        // The flag is captured once at init, so isDebuggable reads false until then.
        this.debuggable = app.isDebuggable
    }
}
