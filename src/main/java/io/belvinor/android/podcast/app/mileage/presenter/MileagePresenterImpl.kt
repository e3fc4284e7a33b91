/*
 * Drives the mileage screen: start shows loading, subscribe loads the total played seconds and
 * shows them split into minutes and seconds, and release resets the view and disposes the stored
 * subscription.
 */
package io.belvinor.android.podcast.app.mileage.presenter

import android.annotation.SuppressLint
import io.reactivex.disposables.Disposable
import io.belvinor.android.podcast.app.mileage.contract.MileageModel
import io.belvinor.android.podcast.app.mileage.contract.MileagePresenter
import io.belvinor.android.podcast.app.mileage.contract.MileageView
import io.belvinor.android.podcast.utils.time.toMinutes
import io.belvinor.android.podcast.utils.time.toMinutesAndSeconds

@SuppressLint("CheckResult")
class MileagePresenterImpl(
  private val page: MileageView,
  private val model: MileageModel
) :
  MileagePresenter {

  private var subscription: Disposable? = null

  private fun splitDuration(duration: Long): Pair<Int, Int> {
    // Both halves of the toMinutesAndSeconds pair are narrowed to Int for the view.
    return duration.toMinutes().toMinutesAndSeconds().run { first.toInt() to second.toInt() }
  }

  override fun start() {
    page.showLoading()
  }

  override fun subscribe() {
    model.loadTotalData()
      .map { it.totalPlayedSeconds }
      .doOnSuccess {
        splitDuration(it).let { (minutes, seconds) ->
          page.showMileage(minutes, seconds)
        }
      }
      .subscribe()
      .apply {
        // Kept so that release can dispose the load if it is still running.
        subscription = this
      }
  }

  override fun release() {
    page.reset()
    subscription?.dispose()
  }
}
