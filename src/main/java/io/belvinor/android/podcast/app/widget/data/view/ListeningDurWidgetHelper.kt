package io.belvinor.android.podcast.app.widget.data.view

import android.content.Context
import io.belvinor.android.podcast.app.mileage.contract.MileagePresenter
import io.belvinor.android.podcast.app.mileage.model.MileageModelImpl
import io.belvinor.android.podcast.app.mileage.presenter.MileagePresenterImpl

/**
 * One mileage renderer for each BaseListeningDurWidgetProvider class, drawing into that class's
 * widgets; released when the last widget of the class is removed.
 */
object ListeningDurWidgetHelper {

    private val renderers = mutableMapOf<Class<*>, Renderer>()

    class Renderer(private val presenter: MileagePresenter) {

        /** Loads the listening total and shows it once loaded. */
        fun bindData() = presenter.subscribe()

        /** Pushes the full layout with its click target. */
        fun render() = presenter.start()

        fun release() = presenter.release()
    }

    fun register(c: Context, widgetClass: Class<*>) {
        rendererFor(c, widgetClass)
    }

    fun unregister(widgetClass: Class<*>) {
        renderers.remove(widgetClass)?.release()
    }

    fun rendererFor(c: Context, widgetClass: Class<*>): Renderer =
        renderers.getOrPut(widgetClass) {
            Renderer(
                MileagePresenterImpl(
                    WidgetRemoteUpdater(c.applicationContext, widgetClass),
                    MileageModelImpl()
                )
            )
        }
}
