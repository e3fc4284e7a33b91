/*
 * Keeps one lazily created mileage presenter for the listening-duration widget. The provider's
 * callbacks share it until release drops it.
 */
package io.belvinor.android.podcast.app.widget.data.view

import android.content.Context
import io.belvinor.android.podcast.app.mileage.contract.MileagePresenter
import io.belvinor.android.podcast.app.appwidget.common.hasWidgetInstances

object ListeningDurWidgetManager {
    private var instance: MileagePresenter? = null

    fun ensureUpdater(context: Context, forceCreate: Boolean = false) {
        // Creates a presenter only when none exists, and only if creation is forced or a widget
        // instance is placed.
        if ((forceCreate || context hasWidgetInstances ListeningDurWidgetProvider::class.java) && isUpdaterNull) {
            createUpdater(context)
        }
    }

    private fun createUpdater(context: Context): MileagePresenter =
            WidgetUpdaterFactory().createUpdater(context).also { instance = it }

    private val isUpdaterNull: Boolean
        get() = instance == null

    /**
     * Unlike ensureUpdater, always returns a presenter, creating one without checking for widget
     * instances.
     */
    fun getUpdater(context: Context): MileagePresenter = instance ?: createUpdater(context)

    fun resetUpdater() = instance?.subscribe()

    fun release() {
        instance?.release()
        instance = null
    }

}
