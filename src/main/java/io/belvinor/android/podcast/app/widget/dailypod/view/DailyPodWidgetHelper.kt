package io.belvinor.android.podcast.app.widget.dailypod.view

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.home.main.view.MainActivity
import io.belvinor.android.podcast.app.mileage.model.MileageModelImpl
import io.reactivex.disposables.Disposable

/**
 * One renderer for each BaseDailyPodWidgetProvider class, drawing into that class's widgets: the
 * daily motto that comes with the listening total; a tap opens the app.
 */
object DailyPodWidgetHelper {

    private val renderers = mutableMapOf<Class<*>, Renderer>()

    class Renderer(private val context: Context, private val providerClass: Class<*>) {

        private var motto: String? = null
        private var loading: Disposable? = null

        /** Loads the motto and renders again once it arrives; a failed load keeps the last one. */
        fun bindData() {
            loading?.dispose()
            loading = MileageModelImpl().loadTotalData()
                .subscribe({
                    motto = it.motto
                    render()
                }, {})
        }

        fun render() {
            val views = RemoteViews(context.packageName, R.layout.widget_daily_pod).apply {
                setTextViewText(R.id.tvMotto, motto.orEmpty())
                val intent = Intent(context, MainActivity::class.java)
                setOnClickPendingIntent(
                    R.id.layWidget,
                    PendingIntent.getActivity(context, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                )
            }
            AppWidgetManager.getInstance(context)
                .updateAppWidget(ComponentName(context, providerClass), views)
        }

        fun release() {
            loading?.dispose()
        }
    }

    fun register(context: Context, widgetClass: Class<*>) {
        rendererFor(context, widgetClass)
    }

    fun unregister(widgetClass: Class<*>) {
        renderers.remove(widgetClass)?.release()
    }

    fun rendererFor(context: Context, widgetClass: Class<*>): Renderer =
        renderers.getOrPut(widgetClass) { Renderer(context.applicationContext, widgetClass) }
}
