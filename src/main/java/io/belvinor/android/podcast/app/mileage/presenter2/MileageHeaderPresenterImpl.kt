/*
 * Connects a MileageTotalStore to the view. Each store update becomes minutes, seconds and the
 * motto, and a positive seven-day total becomes a title prefixed with 共. Theme colour changes go
 * straight to the view.
 */
package io.belvinor.android.podcast.app.mileage.presenter2

import io.belvinor.android.podcast.app.mileage.contract2.MileageCallback
import io.belvinor.android.podcast.app.mileage.contract2.MileageHeaderPresenter
import io.belvinor.android.podcast.app.mileage.model2.MileageTotalStore
import io.belvinor.android.podcast.utils.time.formatChineseDuration
import io.belvinor.android.podcast.utils.time.toMinutes
import io.belvinor.android.podcast.utils.time.toMinutesAndSeconds

class MileageHeaderPresenterImpl(private val view: MileageCallback) : MileageHeaderPresenter {

    private val holder = MileageTotalStore()

    init {
        holder.addListener {
            val (minute, second) = it.totalPlayedSeconds.toMinutes().toMinutesAndSeconds()
            view.onMileageUpdated(minute, second, it.motto)

            // A null or zero seven-day total leaves the previous title in place.
            it.lastSevenDayPlayedSeconds?.takeIf { s -> s > 0 }
                ?.let { s -> formatChineseDuration(s) }
                ?.let { s -> view.onTitleChanged("共$s") }
        }
    }

    override fun onThemeColorChanged(color: Int) {
        view.onThemeColorChanged(color)
    }
}
