/*
 * Bound service exposing a CacheInfoHandler through a Messenger, so clients exchange cache info by
 * messages.
 */
package io.belvinor.android.podcast.player.remote.cache

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.Messenger

class DownloadInfoService : Service() {

    private var messenger: Messenger? = null
    private var handler: CacheInfoHandler? = null

    override fun onBind(intent: Intent): IBinder? {
        return messenger?.binder
    }

    override fun onCreate() {
        super.onCreate()
        handler = CacheInfoHandler(this).also { messenger = Messenger(it) }
    }

    /**
     * Clearing the reply messenger stops pushes to the departing client; polling goes on until
     * onDestroy.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        handler?.unbind()
        return super.onUnbind(intent)
    }

    /**
     * Stops the poll loop and drops pending messages before the references are cleared.
     */
    override fun onDestroy() {
        handler?.release()
        handler?.removeCallbacksAndMessages(null)
        handler = null
        messenger = null
        super.onDestroy()
    }
}
