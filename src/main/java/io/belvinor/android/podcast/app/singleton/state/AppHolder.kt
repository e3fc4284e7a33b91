package io.belvinor.android.podcast.app.singleton.state

import android.annotation.SuppressLint
import android.app.Application
import io.belvinor.android.podcast.utils.format.ProcessUtils

@SuppressLint("StaticFieldLeak")
object AppHolder {

    /**
     * Read only after init(); earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var app: Application
        private set

    /**
     * Stays false until init() runs.
     */
    private var debuggable = false
    val isDebuggable: Boolean
        get() = debuggable

    fun init(app: Application) {
        this.app = app
        this.debuggable = ProcessUtils.isDebuggable(app)
    }
}
