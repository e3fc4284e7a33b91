/*
 * Declares the mileage screen's states: loading, a minutes-and-seconds total, and reset.
 */
package io.belvinor.android.podcast.app.mileage.contract

interface MileageView {

  fun showMileage(minutes: Int, seconds: Int)

  fun showLoading()

  fun reset()
}
