/*
 * Drives a podcast's report and contact menus and fans events out to registered callbacks.
 * showReportMenu builds nested filter menus on the PodcastView whose items report through the
 * model or show a message. Each listener collection is copied with toList before dispatch, so a
 * callback may register more listeners without disturbing the loop. bindPodcast shows the podcast
 * and records its color as the latest progress, which is replayed to progress listeners added
 * later.
 */
package io.belvinor.android.podcast.app.report2

import io.reactivex.Completable
import io.belvinor.android.podcast.app.podcast.detail.contract.PodcastModel
import io.belvinor.android.podcast.app.podcast.detail.contract.PodcastView
import io.belvinor.android.podcast.app.report.ReportReasons
import io.belvinor.android.podcast.app.singleton.cosmos.buildAppUrl
import io.belvinor.android.podcast.app.singleton.cosmos.qaPathSecond
import io.belvinor.android.podcast.model.getAvatarThumbnailUrl
import io.belvinor.android.podcast.model.getDarkColorInt
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.remote.model.User

class ReportPresenter(
  private val model: PodcastModel,
  private val view: PodcastView
) {

  /**
   * Stays null until the first notifyProgress, so listeners added before then get no replay.
   */
  private var lastProgress: Int? = null

  /**
   * The sets skip a lambda instance added twice. The progress list keeps duplicates and calls each
   * entry.
   */
  private val confirmListeners: MutableSet<() -> Unit> = mutableSetOf()
  private val progressListeners: MutableList<(Int) -> Unit> = mutableListOf()
  private val cancelListeners: MutableSet<() -> Unit> = mutableSetOf()
  /**
   * An interceptor gets a callback that completes observeInterceptors and returns true if it takes
   * over.
   */
  private val interceptors: MutableSet<((() -> Unit) -> Boolean)> = mutableSetOf()

  private fun buildParams(
    pid: String,
    name: String
  ) = mapOf("pid" to pid, "节目名" to name)

  private fun notifyProgress(progress: Int) {
    lastProgress = progress

    progressListeners.toList()
      .forEach {
        it(progress)
      }
  }

  fun addConfirmListener(listener: () -> Unit) {
    this.confirmListeners.add(listener)
  }

  fun addCancelListener(listener: () -> Unit) {
    this.cancelListeners.add(listener)
  }

  fun addInterceptor(block: (() -> Unit) -> Boolean) {
    this.interceptors.add(block)
  }

  /**
   * Replaying lastProgress before adding the listener means it sees the current value once without
   * a new notifyProgress.
   */
  fun addProgressListener(listener: (Int) -> Unit) {
    lastProgress?.run {
      listener(this)
    }
    progressListeners.add(listener)
  }

  fun showReportMenu() {

    // Each first-level item opens a second menu: the first lists ReportReasons, each reporting
    // with that reason, and the second offers two messages.
    view.addFilterListener {
      it.addItem("举报") {
        view.addFilterListener {
          ReportReasons.getReasons()
            .forEach { reason ->
              it.addItem(reason) {
                model.reportPodcast(reason)
              }
            }
        }
      }
      it.addItem("联系星海") {
        view.addFilterListener {
          it.addItem("我是节目主播，想认领该节目") {
            view.showMessage(qaPathSecond)
          }
          it.addItem("该节目涉嫌侵权，需要官方协助") {
            // An empty title is used when the model has no podcast loaded.
            view.showMessage(
              buildAppUrl(
                "/main",
                "节目侵权",
                buildParams(model.pid, model.podcast?.title ?: "")
              )
            )
          }
        }
      }
    }
  }

  fun notifyConfirmed() {
    confirmListeners.toList()
      .forEach {
        it()
      }
  }

  fun closeView() {
    view.finish()
  }

  fun showPodcasters() {
    cancelListeners.toList()
      .forEach {
        it()
      }
  }

  // Completes through the first interceptor that takes over, or at once if none does.
  fun observeInterceptors() = Completable.create { emitter ->
    val handled = interceptors
      .toList()
      .any { it.invoke { emitter.onComplete() } }
    // any stops at the first interceptor returning true. If that one never calls its callback, the
    // Completable never completes.
    if (!handled) {
      emitter.onComplete()
    }
  }

  fun showPodcastReport() {
    model.podcast?.run {
      view.showPodcast(this)
    }
  }

  fun showContributors(
    users: List<User>,
    showCount: Boolean
  ) {
    // Users without a thumbnail are dropped first, so thumbnails and names match in order. For
    // example, users A, B and C with B lacking one give two thumbnails and "A、C".
    val viewModels = users.filter { !getAvatarThumbnailUrl(it).isNullOrEmpty() }
    val thumbnails: MutableList<String> = mutableListOf()
    viewModels.forEach {
      getAvatarThumbnailUrl(it)
        ?.run {
          thumbnails.add(this)
        }
    }
    val names = viewModels.map { it.nickname }.joinToString(separator = "、")
    view.showUserList(thumbnails, names, showCount)
  }

  fun bindPodcast(podcast: Podcast) {
    view.showDialog(
      title = podcast.title.orEmpty(),
      description = podcast.description.orEmpty()
    )

    val pageColor = getDarkColorInt(podcast)

    view.showPage(pageColor)
    // The dark page color is also sent as the progress value, so progress listeners receive a
    // color int.
    notifyProgress(pageColor)
  }
}
