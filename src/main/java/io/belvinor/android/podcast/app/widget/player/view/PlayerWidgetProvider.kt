/*
 * Receives the player widget's system broadcasts and turns them into controller calls and layout
 * updates. The lifecycle callbacks bracket the shared controller that PlayerWidgetUpdater holds:
 * enabling refreshes it with force, disabling releases it, and each add or remove is tracked as a
 * "player" event. Button taps arrive here as broadcasts and map to toggle and seek calls. Size
 * changes rebuild the padded layout and may run onUpdate again so the content is redrawn.
 */
package io.belvinor.android.podcast.app.widget.player.view

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.getCurrentPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.sdk.ktx.dimen.dp

class PlayerWidgetProvider : AppWidgetProvider() {

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        // The new min width and max height are scaled with context.dp first. The updater then
        // decides the padding and whether a redraw is still owed.
        PlayerWidgetUpdater.updateLayout(
            context,
            minWidth = context.dp(newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)),
            maxHeight = context.dp(newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT))
        ) { remoteViews, shouldRefresh ->
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            // shouldRefresh is true only when a padded layout follows a getController call. The
            // full updateAppWidget above replaces everything with a bare layout, so onUpdate
            // restarts the controller.
            if (shouldRefresh) {
                onUpdate(context, appWidgetManager, intArrayOf(appWidgetId))
            }
        }
    }

    /**
     * Runs when the last instance is removed. Releasing clears the updater's controller, so a
     * later add builds a new one.
     */
    override fun onDisabled(context: Context?) {
        PlayerWidgetUpdater.release()
        track {
            addPageNames(getCurrentPageNames())
            addClickEvent("remove_widget")
            contentAddInfo {
                type = "player"
            }
        }
    }

    override fun onEnabled(context: Context) {
        // Runs for the first instance. force bypasses the hasWidgetInstances check, but refresh
        // still does nothing if a controller already exists.
        PlayerWidgetUpdater.refresh(context, true)
        track {
            addPageNames(getCurrentPageNames())
            addClickEvent("add_widget")
            contentAddInfo {
                type = "player"
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The controller is fetched before the action is known. So every broadcast, including the
        // standard ones handed to super, creates the controller if it is missing and sets
        // pendingPadding.
        val controller = PlayerWidgetUpdater.getController(context)
        // These action strings must match the ones set on the button PendingIntents in
        // PlayerWidgetView.bindClicks, or taps fall through to super.
        when (intent.action) {
            "io.belvinor.android.podcast.app.widget.ACTION_PLAYER_PLAY_PAUSE" -> controller.togglePlay()
            "io.belvinor.android.podcast.app.widget.ACTION_PLAYER_FORWARD" -> controller.seekBy(30_000)
            "io.belvinor.android.podcast.app.widget.ACTION_PLAYER_REWIND" -> controller.seekBy(-15_000)
            else -> super.onReceive(context, intent)
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // appWidgetIds is unused. start is called on the one shared controller whichever ids
        // changed.
        PlayerWidgetUpdater.getController(context).start()
    }
}
