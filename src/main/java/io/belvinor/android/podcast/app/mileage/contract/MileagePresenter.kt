/*
 * Declares the mileage presenter lifecycle: start, subscribe to the data, then release.
 */
package io.belvinor.android.podcast.app.mileage.contract

interface MileagePresenter {

  fun start()

  fun subscribe()

  fun release()
}
