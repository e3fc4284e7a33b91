package io.belvinor.android.podcast.app.player.helper.service.view

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import io.belvinor.android.podcast.app.singleton.state.AppHolder
import io.belvinor.android.podcast.app.widget.data.view.ListeningDurWidgetManager

/**
 * The binder ClientForWidgetProcessService hands out. A new play total sent to the service
 * reloads the listening-time widgets.
 */
class WidgetBinder {

    private val binder = Binder()

    fun binder(): IBinder = binder

    fun handleIntent(intent: Intent) {
        if (ClientForWidgetProcessService.isUpdatePlayTotalSecondsAction(intent)) {
            // Creates the updater when widgets exist but none is running, else reloads it.
            ListeningDurWidgetManager.ensureUpdater(AppHolder.app)
            ListeningDurWidgetManager.resetUpdater()
        }
    }

    /** Once the widget side unbinds, the updater it used is released. */
    fun release() {
        ListeningDurWidgetManager.release()
    }
}
