/*
 * Holds the single widget controller that the provider shares, and sizes the widget layout.
 * refresh or getController creates the controller lazily, and release drops it. getController also
 * sets pendingPadding, which updateLayout consumes to tell its caller whether a padded layout
 * needs a follow-up redraw. updateLayout builds a bare widget_player RemoteViews, pads it
 * vertically when the instance is narrower than a 1.6 ratio, and hands it to a callback that
 * performs the actual update.
 */
package io.belvinor.android.podcast.app.widget.player.view

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.widget.RemoteViews
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.appwidget.common.hasWidgetInstances
import io.belvinor.android.podcast.app.player.contract2.PlayerPresenter
import io.belvinor.android.sdk.ktx.dimen.dp

object PlayerWidgetUpdater {

    /**
     * Null until it is created, and null again after release. Access to it has no locking.
     */
    private var controller: PlayerPresenter? = null

    /**
     * Set when getController hands out the controller, whose content a padded layout's full update
     * drops. needUpdate is true only if this was true before a padded layout; every padded layout
     * sets it to false.
     */
    private var pendingPadding: Boolean? = null

    fun refresh(context: Context, force: Boolean = false) {
        // Runs only when widgets exist (or force is set) and no controller is held. Repeated calls
        // while a controller lives do nothing.
        if ((force || context.hasWidgetInstances(PlayerWidgetProvider::class.java)) &&
            isControllerMissing()
        ) {
            createController(context)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(
                ComponentName(context, PlayerWidgetProvider::class.java)
            )
            // Each instance is laid out from its own reported size. The needUpdate flag passed to
            // the callback is ignored here.
            appWidgetIds.forEach {
                val widgetOptions = appWidgetManager.getAppWidgetOptions(it)
                val minWidth = context.dp(
                    widgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
                )
                val maxHeight = context.dp(
                    widgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
                )
                updateLayout(
                    context,
                    minWidth,
                    maxHeight
                ) { remoteViews, _ ->
                    appWidgetManager.updateAppWidget(it, remoteViews)
                }
            }
        }
    }

    /**
     * Every call sets pendingPadding to true, even when the controller already exists.
     */
    fun getController(context: Context) =
        (controller ?: createController(context)).also { pendingPadding = true }

    fun release() {
        controller?.release()
        // Nulling it lets the next refresh or getController build a new presenter and view.
        controller = null
    }

    private fun createController(context: Context): PlayerPresenter {
        return PlayerControllerFactory().createController(context).also { controller = it }
    }

    private fun isControllerMissing() = controller == null

    fun updateLayout(
        context: Context,
        minWidth: Int,
        maxHeight: Int,
        updateFun: (RemoteViews, needUpdateLater: Boolean) -> Unit
    ) {
        // Instances at or above a 1.6 ratio get a RemoteViews with no padding set and needUpdate
        // false.
        val remoteViews = RemoteViews(context.packageName, R.layout.widget_player)
        var needUpdate = false
        // Pad vertically so the content keeps a 1.6 width-to-height ratio
        if (minWidth.toFloat() / maxHeight.toFloat() < 1.6f) {
            val calculateHeight = minWidth.toFloat() / 1.6f
            val verticalPadding = ((maxHeight - calculateHeight) / 2).toInt()
            remoteViews.setViewPadding(
                R.id.flWidget,
                0,
                verticalPadding,
                0,
                verticalPadding
            )
            needUpdate = pendingPadding == true
            pendingPadding = false
        }
        updateFun.invoke(remoteViews, needUpdate)
    }
}
