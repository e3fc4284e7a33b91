/*
 * Keeps a home-screen widget drawn by sending each framework callback to the renderer that
 * DailyPodWidgetHelper returns for the concrete provider class (javaClass). The first-enable and
 * last-disable callbacks register or unregister that class with the helper and then call the
 * subclass hook. Update broadcasts and the two custom actions call bindData before render, while
 * option changes only call render.
 */
package io.belvinor.android.podcast.app.widget.dailypod.base

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import io.belvinor.android.podcast.app.appwidget.state.WidgetStateChecker
import io.belvinor.android.podcast.app.widget.dailypod.view.DailyPodWidgetHelper

abstract class BaseDailyPodWidgetProvider : AppWidgetProvider() {

    abstract fun onWidgetAdded()
    abstract fun onWidgetRemoved()

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        // Only render runs here, with no bindData before it, unlike the broadcast and update
        // paths.
        DailyPodWidgetHelper.rendererFor(context, javaClass).render()
    }

    override fun onDisabled(context: Context?) {
        DailyPodWidgetHelper.unregister(javaClass)

        onWidgetRemoved()
    }

    override fun onEnabled(context: Context) {
        DailyPodWidgetHelper.register(context, javaClass)

        onWidgetAdded()
    }

    override fun onReceive(context: Context, intent: Intent) {
        // MIUI update broadcasts and the app's own render action refresh the widget directly
        when (intent.action) {
            "miui.appwidget.action.APPWIDGET_UPDATE", "io.belvinor.android.podcast.app.widget.RENDER" -> {
                // These actions skip super.onReceive, so they never reach onUpdate. Nothing is
                // drawn when WidgetStateChecker.check returns false for this class.
                val needRender = WidgetStateChecker.check(context, javaClass)
                if (needRender) {
                    DailyPodWidgetHelper.rendererFor(context, javaClass).apply {
                        bindData()
                        render()
                    }
                }
            }
            else -> super.onReceive(context, intent)
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        DailyPodWidgetHelper.rendererFor(context, javaClass).apply {
            bindData()
            render()
        }
    }
}
