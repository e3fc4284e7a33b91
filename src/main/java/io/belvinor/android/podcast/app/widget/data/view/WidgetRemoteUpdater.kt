/*
 * Renders mileage presenter output into the listening-duration home-screen widget through
 * RemoteViews. The first push after construction or reset replaces the whole widget. Later pushes
 * merge only the views they set into every placed instance. showLoading attaches the click that
 * opens the mileage page, and showMileage fills in the hour and minute text.
 */
package io.belvinor.android.podcast.app.widget.data.view

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.home.main.view.MainActivity
import io.belvinor.android.podcast.app.mileage.contract.MileageView

class WidgetRemoteUpdater(
    private val context: Context,
    private val providerClass: Class<*> = ListeningDurWidgetProvider::class.java
) : MileageView {

    /**
     * False until a full update has been sent; reset clears it again.
     */
    private var initialized = false

    private fun pushUpdate(views: RemoteViews) {
        val manager = AppWidgetManager.getInstance(context)
        // A full update drops whatever this push does not set, while partial updates keep earlier
        // settings such as the click intent.
        if (!initialized) {
            manager.updateAppWidget(ComponentName(context, providerClass), views)
            initialized = true
        } else {
            manager.partiallyUpdateAppWidget(
                    manager.getAppWidgetIds(ComponentName(context, providerClass)),
                    views)
        }
    }

    override fun reset() {
        initialized = false
    }

    override fun showLoading() {
        val views = RemoteViews(context.packageName, R.layout.widget_listening_duration).apply {
            val intent = Intent(context, MainActivity::class.java)
            val uri = Uri.parse("cosmos://page.cos/mileage")
            intent.data = uri.buildUpon().appendQueryParameter("isFromWidget", "true").build()
            // FLAG_UPDATE_CURRENT keeps any existing PendingIntent for request code 1 and replaces
            // its intent data.
            setOnClickPendingIntent(R.id.rlWidget, PendingIntent.getActivity(context, 1, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        }

        pushUpdate(views)
    }

    override fun showMileage(hour: Int, minute: Int) {
        val views = RemoteViews(context.packageName, R.layout.widget_listening_duration).apply {
            setTextViewText(R.id.tvHourValue, "$hour")
            setTextViewText(R.id.tvMinValue, "$minute")
        }

        pushUpdate(views)
    }

}
