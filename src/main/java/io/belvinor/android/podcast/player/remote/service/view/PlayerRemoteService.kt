/*
 * An Android Service that builds its RemoteServiceBinder in onCreate and gives clients that
 * binder's IBinder on bind. On unbind it drops the presenter's reply channel, and on destroy it
 * releases the player.
 */
package io.belvinor.android.podcast.player.remote.service.view

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * 音频播放服务,对外提供 Binder 与音频服务通信
 */
class PlayerRemoteService constructor() : Service() {

    private var binder: RemoteServiceBinder? = null

    /**
     * onCreate runs before onBind, so binder is already set when this is read.
     */
    override fun onBind(intent: Intent): IBinder? {
        return binder?.binder
    }

    override fun onCreate() {
        super.onCreate()
        binder = RemoteServiceBinder(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        binder?.release()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        binder?.disconnect()
        return super.onUnbind(intent)
    }
}
