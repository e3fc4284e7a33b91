/*
 * Routes the player widget's system callbacks and custom broadcast actions to a
 * PlayerWidgetController obtained from PlayerWidgetRegistry. Enabling and disabling register or
 * unregister the provider class and log an analytics event, and updates and option changes trigger
 * a render. Every registry lookup is keyed by javaClass, the runtime subclass, so each subclass
 * gets its own entry.
 */
package io.belvinor.android.podcast.app.widget.player.view

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import io.belvinor.android.podcast.app.analytics.event.common.tracker.EventTracker
import io.belvinor.android.podcast.app.appwidget.player.controller.PlayerWidgetController
import io.belvinor.android.podcast.app.appwidget.state.WidgetStateChecker
import io.belvinor.android.sdk.ktx.dimen.DimenUtils

open class BasePlayerWidgetProvider : AppWidgetProvider() {

    override fun onEnabled(context: Context) {
        PlayerWidgetRegistry.onAdded(context, javaClass)
        EventTracker.trackEvent("add_widget", "player")
    }

    override fun onDisabled(context: Context) {
        PlayerWidgetRegistry.onRemoved(javaClass)
        EventTracker.trackEvent("remove_widget", "player")
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // The appWidgetIds are ignored: the controller for this provider class renders, instead of
        // each id being updated here.
        PlayerWidgetRegistry.controllerOf(context, javaClass).render()
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        PlayerWidgetRegistry.controllerOf(context, javaClass).render()
        // Sizes arrive in dp inside newOptions and are converted to px before updateAll. A missing
        // key gives 0 from getInt.
        val minWidth = DimenUtils.dpToPx(context, newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH))
        val maxHeight = DimenUtils.dpToPx(context, newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT))
        PlayerWidgetRegistry.updateAll(context, minWidth, maxHeight) { views, needRefresh ->
            appWidgetManager.updateAppWidget(appWidgetId, views)
            if (needRefresh) {
                // Calls back into onUpdate for this one id, which renders again through the
                // controller.
                onUpdate(context, appWidgetManager, intArrayOf(appWidgetId))
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The custom seek actions pass offsets of -15 * 1000 = -15000 and 30 * 1000 = 30000.
        when (intent.action) {
            // Broadcasts with no action go straight to the base handling.
            null -> return super.onReceive(context, intent)
            "io.belvinor.android.podcast.app.widget.ACTION_PLAYER_REWIND" ->
                resolveController(context, this)?.seek(-15 * 1000L)
            "io.belvinor.android.podcast.app.widget.ACTION_PLAYER_PLAY_PAUSE" ->
                resolveController(context, this)?.playPause()
            "io.belvinor.android.podcast.app.widget.ACTION_PLAYER_FORWARD" ->
                resolveController(context, this)?.seek(30 * 1000L)
            "io.belvinor.android.podcast.app.widget.RENDER", "miui.appwidget.action.APPWIDGET_UPDATE" -> {
                resolveController(context, this)?.render()
            }
            else -> super.onReceive(context, intent)
        }
    }

    companion object {
        private fun resolveController(
            context: Context,
            provider: BasePlayerWidgetProvider
        ): PlayerWidgetController? {
            // Returns null when the checker reports this provider class as not added. The safe
            // calls in onReceive then drop the action without doing anything.
            return if (WidgetStateChecker.isAdded(context, provider.javaClass)) {
                PlayerWidgetRegistry.controllerOf(context, provider.javaClass)
            } else {
                null
            }
        }
    }
}
