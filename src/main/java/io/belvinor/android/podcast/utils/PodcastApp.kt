package io.belvinor.android.podcast.utils

import android.app.Application
import android.content.pm.ApplicationInfo
import io.belvinor.android.podcast.utils.log.Logger2

/**
 * The application as the utils read it. AppInitializer calls init before anything here is used.
 */
object PodcastApp {

    lateinit var app: Application
        private set

    var isGooglePlay: Boolean = false
        private set

    fun init(app: Application, isGooglePlay: Boolean) {
        this.app = app
        this.isGooglePlay = isGooglePlay
    }

    fun isDebugMode(): Boolean = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    fun logDebugState(app: Application) {
        val debuggable = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        Logger2.info("${app.packageName} debuggable=$debuggable googlePlay=$isGooglePlay")
    }
}

typealias UtilsApp = PodcastApp
