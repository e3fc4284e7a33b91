package io.belvinor.android.podcast.app.widget.player.view

import android.content.Context
import android.widget.RemoteViews
import io.belvinor.android.podcast.app.appwidget.player.controller.PlayerWidgetController
import io.belvinor.android.podcast.app.player.presenter.PlayerPresenterImpl

/**
 * One controller for each BasePlayerWidgetProvider class, built on first use and released when the
 * last widget of that class is removed.
 */
object PlayerWidgetRegistry {

    private val controllers = mutableMapOf<Class<*>, PlayerWidgetController>()

    fun onAdded(context: Context, providerClass: Class<*>) {
        controllerOf(context, providerClass).render()
    }

    fun onRemoved(providerClass: Class<*>) {
        controllers.remove(providerClass)?.release()
    }

    fun controllerOf(context: Context, providerClass: Class<*>): PlayerWidgetController =
        controllers.getOrPut(providerClass) {
            PlayerWidgetController(
                PlayerPresenterImpl(PlayerWidgetView(context.applicationContext, providerClass))
            )
        }

    fun updateAll(
        context: Context,
        minWidth: Int,
        maxHeight: Int,
        updateFun: (RemoteViews, needUpdateLater: Boolean) -> Unit
    ) = PlayerWidgetUpdater.updateLayout(context, minWidth, maxHeight, updateFun)
}
