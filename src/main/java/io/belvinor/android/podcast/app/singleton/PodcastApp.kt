/*
 * Starts the app: the main process runs AppInitializer's init and then initDeferred, while any
 * other process runs only postInit.
 */
package io.belvinor.android.podcast.app.singleton

import android.app.Application
import io.belvinor.android.podcast.app.singleton.diff.AppInitializer
import io.belvinor.android.podcast.utils.format.isMainProcess

class PodcastApp : Application() {

    override fun onCreate() {
        super.onCreate()
        if (isMainProcess) {
            AppInitializer.init(this)
            AppInitializer.initDeferred(this)
        } else {
            AppInitializer.postInit(this)
        }
    }
}
