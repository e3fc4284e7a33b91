package io.belvinor.android.podcast.app.mileage.contract2

/**
 * Only onMileageUpdated allows a null title (the motto).
 */
interface MileageCallback {
    fun onTitleChanged(title: String)
    fun onMileageUpdated(playedSeconds: Long, totalSeconds: Long, title: String?)
    fun onThemeColorChanged(color: Int)
}
