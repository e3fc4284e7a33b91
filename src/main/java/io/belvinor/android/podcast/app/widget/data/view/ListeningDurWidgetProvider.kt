/*
 * Ties the listening-duration widget's lifecycle to the shared updater and logs an analytics event
 * when the widget is added or removed.
 */
package io.belvinor.android.podcast.app.widget.data.view

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.getCurrentPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent

class ListeningDurWidgetProvider : AppWidgetProvider() {

    /**
     * Runs when the last instance is removed, so the shared presenter is released and dropped.
     */
    override fun onDisabled(context: Context?) {
        ListeningDurWidgetManager.release()

        trackEvent {
            addPageNames(getCurrentPageNames())
            addClickEvent("remove_widget")
            contentAddInfo {
                type = "listen_data"
            }
        }
    }

    override fun onEnabled(context: Context) {
        // Forced, so the presenter is created without the widget-instance check.
        ListeningDurWidgetManager.ensureUpdater(context, true)

        trackEvent {
            addPageNames(getCurrentPageNames())
            addClickEvent("add_widget")
            contentAddInfo {
                type = "listen_data"
            }
        }

    }

    /**
     * Each system update subscribes and starts the presenter, creating it first if it was
     * released.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val presenter = ListeningDurWidgetManager.getUpdater(context)
        presenter.subscribe()
        presenter.start()
    }
}
