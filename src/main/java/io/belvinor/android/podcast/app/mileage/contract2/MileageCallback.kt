package io.belvinor.android.podcast.app.mileage.contract2

/**
 * Only onTitleChanged allows a null title.
 */
interface MileageCallback {
    fun onTitleChanged(title: String?)
    fun onMileageUpdated(playedSeconds: Long, totalSeconds: Long, title: String)
    fun onCountChanged(count: Int)
}
