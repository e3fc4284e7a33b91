/*
 * Service that serves a widget binder to bound clients and also accepts started intents. Callers
 * use sendUpdatePlayTotalSeconds to start it with the "update_play_total_seconds" action. Each
 * non-null started intent is passed to the binder, and the companion helpers can test and read
 * such intents. The binder is created in onCreate and released in onUnbind.
 */
package io.belvinor.android.podcast.app.player.helper.service.view

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

class ClientForWidgetProcessService : Service() {

    companion object {

        fun isUpdatePlayTotalSecondsAction(intent: Intent): Boolean =
            intent.getStringExtra("action") == "update_play_total_seconds"

        /**
         * Returns -1 when the extra is absent, as happens when the sender passed no totalSeconds.
         */
        fun getPlayTotalSeconds(intent: Intent): Long =
            intent.getLongExtra("play_total_seconds", -1)

        fun sendUpdatePlayTotalSeconds(context: Context, totalSeconds: Long? = null) {
            Intent(context, ClientForWidgetProcessService::class.java).let {
                it.putExtra("action", "update_play_total_seconds")
                // A null total leaves the extra off, so getPlayTotalSeconds reads -1 for that
                // intent.
                if (totalSeconds != null) {
                    it.putExtra("play_total_seconds", totalSeconds)
                }
                context.startService(it)
            }
        }
    }

    private var widgetBinder: WidgetBinder? = null

    override fun onBind(intent: Intent): IBinder? = widgetBinder?.binder()

    override fun onCreate() {
        super.onCreate()

        widgetBinder = WidgetBinder()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            // A null intent is skipped; the platform can restart the service with one.
            widgetBinder?.handleIntent(intent)
        }
        // Returns the platform's default restart mode.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // Releases the binder's resources, but the field keeps the instance after unbinding.
        widgetBinder?.release()
        return super.onUnbind(intent)
    }
}
