package io.belvinor.android.podcast.app.singleton.module.delegate

import android.app.Application
import android.os.Build
import io.belvinor.android.podcast.app.singleton.cosmos.AppInitializer
import io.belvinor.android.update.IfUpdate

/**
 * The app-module part of start-up: registers the route handlers and the WeChat message listener,
 * and sets up the self-update client that the about and debug pages read.
 */
object AppDelegate {

    fun init(app: Application) {
        AppInitializer.init(app)
        IfUpdate.init(app) {
            setAppId(app.packageName)
            setVersionCode(451L)
            setRomInfo(Build.DISPLAY)
        }
    }
}
