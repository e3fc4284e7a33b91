/*
 * Implements the podcast presenter by forwarding most calls to a ReportPresenter built from the
 * same model and view, often under names unlike the forwarded action. At construction it registers
 * with the model. Each podcaster list goes to the interactor, and also to the view as uids when
 * the podcast has a pilot. Each podcast change reaches onPodcastLoaded, which subclasses may
 * extend. Progress pushed through showProgress goes to listeners kept here, while page listeners
 * are handed to the interactor.
 */
package io.belvinor.android.podcast.app.report2

import io.belvinor.android.podcast.app.podcast.detail.contract.PodcastModel
import io.belvinor.android.podcast.app.podcast.detail.contract.PodcastPresenter
import io.belvinor.android.podcast.app.podcast.detail.contract.PodcastView
import io.belvinor.android.podcast.app.singleton.cosmos.userUrl
import io.belvinor.android.podcast.remote.model.Podcast

abstract class BasePodcastPresenter(private val model: PodcastModel, private val view: PodcastView) : PodcastPresenter {

  /**
   * Runs on every model change. An override that skips super leaves the interactor without the new
   * podcast.
   */
  open protected fun onPodcastLoaded(podcast: Podcast) {
    interactor.bindPodcast(podcast)
  }

  /**
   * Initialized before the init block below, so it exists if the model calls a registered listener
   * at once.
   */
  private val interactor: ReportPresenter = ReportPresenter(model, view)

  open fun isAutoLoad(): Boolean = true

  private val pageListeners = mutableSetOf<(Int) -> Unit>()

  init {
    model.addPodcasterListener { users ->
      interactor.showContributors(users, isAutoLoad())
      if (model.podcast?.pilot != null) {
        view.showUsers(users.mapNotNull { it.uid })
      }
    }
    model.addOnPodcastChanged { podcast ->
      onPodcastLoaded(podcast)
    }
  }

  override fun load() {
    interactor.closeView()
  }

  override fun setBlockHandler(block: (() -> Unit) -> Boolean) {
    interactor.addInterceptor(block)
  }

  override fun refresh() {
    interactor.showPodcastReport()
  }

  override fun getWebView() {
    interactor.showReportMenu()
  }

  override fun clear() {
    interactor.showPodcasters()
  }

  override fun addProgressListener(listener: (progress: Int) -> Unit) {
    pageListeners.add(listener)
  }

  override fun addCloseListener(listener: () -> Unit) {
    interactor.addConfirmListener(listener)
  }

  /**
   * Checks the interceptors first, then syncs the podcast. doneCallback runs after completion,
   * after an error from either step, or on disposal.
   */
  override fun loadThen(doneCallback: () -> Unit) {
    interactor.observeInterceptors()
        .andThen(model.syncPodcast())
        .doFinally {
          doneCallback()
        }
        .subscribe()
  }

  override fun showPodcasters() {
    // Does nothing when no podcast is loaded. Exactly one podcaster shows that user's URL; an
    // empty list, like two or more, calls notifyConfirmed.
    val list = model.podcast?.podcasters ?: return
    if (list.size == 1) {
      list.first().uid?.let {
        // This return leaves showPodcasters without a message when userUrl gives null.
        view.showMessage(it.userUrl() ?: return)
      }
    } else {
      interactor.notifyConfirmed()
    }
  }

  override fun addDoneListener(listener: () -> Unit) {
    interactor.addCancelListener(listener)
  }

  override fun showProgress(progress: Int) {
    // Iterates a copy, so listeners may register others during delivery.
    pageListeners.toList().forEach { it(progress) }
  }

  override fun addPageListener(listener: (Int) -> Unit) {
    interactor.addProgressListener(listener)
  }
}
