/*
 * Drives a listening-duration widget through the renderer that ListeningDurWidgetHelper returns
 * for the runtime provider class, so each subclass is passed to the helper under its own class.
 * The framework's first-enable and last-disable callbacks register or unregister that class before
 * calling the subclass hooks. Every data refresh calls bindData before render.
 */
package io.belvinor.android.podcast.app.widget.data.base

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import io.belvinor.android.podcast.app.appwidget.state.WidgetStateChecker
import io.belvinor.android.podcast.app.widget.data.view.ListeningDurWidgetHelper

abstract class BaseListeningDurWidgetProvider : AppWidgetProvider() {

    abstract fun onWidgetAdded()
    abstract fun onWidgetRemoved()

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        // Option changes, such as a resize, only call render, and no bindData runs on this path.
        ListeningDurWidgetHelper.rendererFor(
            c = context,
            widgetClass = javaClass
        ).render()
    }

    /**
     * Unregister runs before onWidgetRemoved, so the hook runs after the helper has been told to
     * drop this class. The nullable context is not used.
     */
    override fun onDisabled(context: Context?) {
        ListeningDurWidgetHelper.unregister(javaClass)
        onWidgetRemoved()
    }

    override fun onEnabled(context: Context) {
        ListeningDurWidgetHelper.register(
            c = context,
            widgetClass = javaClass
        )
        onWidgetAdded()
    }

    override fun onReceive(context: Context, intent: Intent) {
        // MIUI update broadcasts and the app's own render action refresh the widget directly
        when (intent.action) {
            "miui.appwidget.action.APPWIDGET_UPDATE", "io.belvinor.android.podcast.app.widget.RENDER" -> {
                // The custom actions bypass super.onReceive and so never reach onUpdate. Nothing
                // is drawn when the checker returns false.
                val needRender = WidgetStateChecker.check(context, javaClass)
                if (needRender) {
                    ListeningDurWidgetHelper.rendererFor(
                        c = context,
                        widgetClass = javaClass
                    ).apply {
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
        // appWidgetIds is not read here, because the renderer is chosen by class alone, whatever
        // ids arrive.
        ListeningDurWidgetHelper.rendererFor(
            c = context,
            widgetClass = javaClass
        ).apply {
            bindData()
            render()
        }
    }
}
