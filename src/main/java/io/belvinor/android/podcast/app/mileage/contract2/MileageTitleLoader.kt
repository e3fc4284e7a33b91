/*
 * Contract for setting a nullable title, triggering a load and observing theme color.
 */
package io.belvinor.android.podcast.app.mileage.contract2

interface MileageTitleLoader {
    fun setTitle(title: String?)
    fun load()
    fun addThemeColorListener(listener: (Int) -> Unit)
}
