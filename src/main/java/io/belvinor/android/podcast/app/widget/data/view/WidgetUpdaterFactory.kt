/*
 * Builds a mileage presenter wired to a widget updater view and a new model, giving each call its
 * own instances.
 */
package io.belvinor.android.podcast.app.widget.data.view

import android.content.Context
import io.belvinor.android.podcast.app.mileage.contract.MileagePresenter
import io.belvinor.android.podcast.app.mileage.model.MileageModelImpl
import io.belvinor.android.podcast.app.mileage.presenter.MileagePresenterImpl

class WidgetUpdaterFactory {
    fun createUpdater(context: Context): MileagePresenter {
        val view = WidgetRemoteUpdater(context)
        val model = MileageModelImpl()
        return MileagePresenterImpl(view, model)
    }
}
