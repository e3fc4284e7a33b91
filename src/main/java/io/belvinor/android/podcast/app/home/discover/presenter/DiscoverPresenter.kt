/*
 * Drives the discover list by forwarding loading and refresh flags to a VisibilityNotifier and
 * restarting when the list turns visible on a new day. On construction it registers a
 * StationService content listener and, if the model is not loading, requests a tip. When the tip
 * is shown, a five-second timer starts to hide it. The timer is cancelled when the root view
 * detaches or pauseDiscover runs.
 */
package io.belvinor.android.podcast.app.home.discover.presenter

import io.belvinor.android.podcast.app.episodelist.EpisodeListView
import io.belvinor.android.podcast.app.episodelist.EpisodePresenter
import io.belvinor.android.podcast.app.episodelist.PlayerControls
import io.belvinor.android.podcast.app.station.StationService
import io.belvinor.android.podcast.app.episodestate.VisibilityNotifier
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class DiscoverPresenter(
  private val view: PlayerControls,
  private val model: EpisodeListView
) : EpisodePresenter {

  private val dayTracker = DayChangeTracker()
  private val scrollListener = VisibilityNotifier(::onVisibleChange)

  /**
   * Callback returned by StationService.addContentListener, run from onDestroy.
   */
  private val onDestroyCallback: () -> Unit

  private var timer: Disposable? = null

  override fun showLoading(show: Boolean) {
    scrollListener.showLoading(show)
  }

  override fun start() {
    view.scrollToTopAndRefresh()
  }

  override fun showRefreshing(show: Boolean) {
    scrollListener.showRefreshing(show)
  }

  override fun onDestroy() {
    onDestroyCallback.invoke()
  }

  init {
    onDestroyCallback = StationService.addContentListener {
      model.setRefreshing(it.isNotEmpty())
    }

    if (!model.isLoading()) {
      view.requestTip {
        model.setEmptyVisible(true)

        // Hide the tip again after five seconds; cancelled once the root is detached
        timer = Completable.timer(5L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
          .doOnComplete { view.hideTip() }
          .subscribe()

        // Each tip shown callback subscribes to the attached state again, and only false values
        // cancel the timer.
        view.observeAttached()
          .filter { !it }
          .doOnNext { cancelTimer() }
          .subscribe()
      }
    }
  }

  fun pauseDiscover() {
    view.hideTip()
    cancelTimer()
  }

  fun resetDay() {
    dayTracker.updateDay()
  }

  private fun onVisibleChange(visible: Boolean) {
    view.setListVisible(visible)
    // The tracker changes only in resetDay, so every visible change after a day change restarts
    // until resetDay is called.
    if (visible && dayTracker.isDayChanged()) {
      start()
    }
  }

  private fun cancelTimer() {
    timer?.apply {
      if (!isDisposed) {
        dispose()
      }
    }
    // Nulled after disposal so a later cancel does nothing.
    timer = null
  }
}
