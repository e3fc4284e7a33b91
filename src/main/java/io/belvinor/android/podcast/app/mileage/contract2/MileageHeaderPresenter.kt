/*
 * Contract for receiving the mileage header's theme color as an ARGB-style int.
 */
package io.belvinor.android.podcast.app.mileage.contract2

fun interface MileageHeaderPresenter {
    fun onThemeColorChanged(color: Int)
}
