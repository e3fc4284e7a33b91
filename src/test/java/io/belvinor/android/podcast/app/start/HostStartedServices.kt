package io.belvinor.android.podcast.app.start

import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.RemoteViews
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager
import org.robolectric.shadows.ShadowContextImpl

/**
 * The host's part of starting one of the app's own services, which Robolectric only records: like
 * the system, it creates the service once (onCreate), hands each start intent to onStartCommand on
 * the main looper, and destroys it on stopService or after it stopped itself. Binding stays with
 * [HostServiceBinding], which this extends. Other services go to Robolectric as before.
 * Registered for every test in robolectric.properties (after HostServiceBinding).
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
class HostStartedServices : HostServiceBinding() {

    companion object {
        private val running = LinkedHashMap<ComponentName, Service>()
        private var lastStartId = 0

        /** The app's started service of class [cls], if it runs. */
        @JvmStatic
        fun <T : Service> running(cls: Class<T>): T? =
            running.values.firstOrNull { cls.isInstance(it) }?.let(cls::cast)

        /**
         * The process ends with the test ([HostProcess]): its services end too (ExoPlayer's
         * DownloadService keeps one helper per class that a next service may attach to only once
         * this one left).
         */
        @JvmStatic
        fun endServices() {
            running.values.forEach { it.onDestroy() }
            running.clear()
            lastStartId = 0
            endBoundServices()
        }

        private fun appService(intent: Intent): ComponentName? {
            val app = RuntimeEnvironment.getApplication()
            val info = app.packageManager.resolveService(intent, 0)?.serviceInfo ?: return null
            return if (info.packageName == app.packageName) ComponentName(info.packageName, info.name) else null
        }
    }

    @Implementation
    override fun startService(service: Intent): ComponentName? {
        val name = appService(service) ?: return super.startService(service)
        val intent = Intent(service)
        Handler(Looper.getMainLooper()).post {
            running[name]?.takeIf { shadowOf(it).isStoppedBySelf }?.let { running.remove(name)?.onDestroy() }
            val svc = running[name] ?: run {
                // known before onCreate, which runs the looper: a start queued meanwhile finds it
                @Suppress("UNCHECKED_CAST")
                val controller = Robolectric.buildService(Class.forName(name.className) as Class<out Service>, intent)
                running[name] = controller.get()
                controller.create().get()
            }
            svc.onStartCommand(intent, 0, ++lastStartId)
            // like the system, a service that stopped itself ends (and its foreground notification goes)
            if (shadowOf(svc).isStoppedBySelf) running.remove(name)?.onDestroy()
        }
        return name
    }

    @Implementation
    override fun startForegroundService(service: Intent): ComponentName? = startService(service)

    @Implementation
    override fun stopService(name: Intent): Boolean {
        val component = appService(name) ?: return super.stopService(name)
        running.remove(component)?.onDestroy() ?: return false
        return true
    }
}

/**
 * The host's part of the app widgets that the app updates by provider (ComponentName), which
 * Robolectric drops, and the partial updates: like the system, the views go to every widget of
 * that provider, so a test reads them from the widget's view. Registered for every test in robolectric.properties.
 */
@Implements(AppWidgetManager::class)
class HostAppWidgets : ShadowAppWidgetManager() {

    @Implementation
    fun updateAppWidget(provider: ComponentName, views: RemoteViews) {
        updateAppWidget(getAppWidgetIds(provider), views)
    }

    /** A partial update applies the views it carries over the widget's current ones. */
    @Implementation
    fun partiallyUpdateAppWidget(appWidgetIds: IntArray, views: RemoteViews) {
        for (id in appWidgetIds) getViewFor(id)?.let { views.reapply(RuntimeEnvironment.getApplication(), it) }
    }

    @Implementation
    fun partiallyUpdateAppWidget(appWidgetId: Int, views: RemoteViews) =
        partiallyUpdateAppWidget(intArrayOf(appWidgetId), views)
}
