/*
 * Creates a WidgetPlayerBinder in onCreate, returns its IBinder to clients that bind, and releases
 * it when they unbind.
 */
package io.belvinor.android.podcast.app.player.helper.service.view

import android.app.Service
import android.content.Intent
import android.os.IBinder

// 客户端端上的服务
class ClientWidgetPlayerService : Service() {

    private var binder: WidgetPlayerBinder? = null

    override fun onBind(intent: Intent): IBinder? {
        return binder?.asBinder()
    }

    override fun onCreate() {
        super.onCreate()
        binder = WidgetPlayerBinder()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        binder?.release()
        // The default returns false, so onRebind is not requested.
        return super.onUnbind(intent)
    }
}
