package io.belvinor.android.podcast.app.singleton.module.delegate

import android.app.Application
import io.belvinor.android.podcast.app.singleton.cosmos.AppInitializer

/**
 * The app-module part of start-up: registers the route handlers and the WeChat message listener.
 */
object AppDelegate {

    fun init(app: Application) {
        AppInitializer.init(app)
    }
}
