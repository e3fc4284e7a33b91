package io.belvinor.android.podcast.utils.tracking

import android.app.Application
import io.belvinor.android.podcast.utils.log.Logger2
import io.belvinor.android.tracking.EventListener
import okhttp3.Interceptor

/**
 * The debug inspection hook that startup wires into the network stack, the event tracker and the
 * router. This build ships no inspector: it adds no interceptor and no event listener, and only
 * logs the links the router opens.
 */
object DebugTracker {

    private var app: Application? = null

    /** Null: no inspector interceptor in this build (ApiClient skips null interceptors). */
    val interceptor: Interceptor? = null

    fun init(app: Application) {
        this.app = app
    }

    fun eventListener(): EventListener? = null

    fun track(url: String) {
        Logger2.debug("jump: $url")
    }

    operator fun invoke(): DebugTracker = this
}

val tracker: DebugTracker get() = DebugTracker
