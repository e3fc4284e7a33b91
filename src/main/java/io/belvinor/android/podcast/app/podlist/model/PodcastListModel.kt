/*
 * Fetches related podcasts for a pid and keeps the first page so the list can reuse it. load
 * prefetches into result in the background. loadPage answers a first-page request (lastId null)
 * from that cached pair when it exists, and otherwise calls the API with lastId.
 */
package io.belvinor.android.podcast.app.podlist.model

import io.belvinor.android.podcast.app.podlist.contract.ListModel
import io.belvinor.android.podcast.model.convert.rx.mapPodcastPairs
import io.belvinor.android.podcast.model.wrapper.model.PodcastWrapper
import io.belvinor.android.podcast.remote.api.PodcastApi2
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class PodcastListModel : ListModel {

  var podId: String? = null
    private set

  private var request: Disposable? = null

  private var listCallback: ListStore<PodcastWrapper>? = null

  /**
   * The items plus the second value produced by mapPodcastPairs, from the latest successful load;
   * null before then or while a new load runs.
   */
  private var result: Pair<List<PodcastWrapper>, Any?>? = null

  override fun setPid(pid: String) {
    podId = pid
  }

  override fun load() {
    val pid = podId ?: return
    // The old result is cleared and the old request disposed first, so a late response for a
    // previous pid cannot land in result.
    result = null
    request?.dispose()
    request = PodcastApi2.getRelatedPodcasts(pid, null)
        .mapPodcastPairs()
        .doOnSuccess {
          result = it
        }
        .subscribe()
  }

  override fun refreshList() {
    listCallback?.refresh()
  }

  override fun setListCallback(callback: ListStore<PodcastWrapper>) {
    listCallback = callback
  }

  override fun hasData(): Boolean = result?.first?.isNotEmpty() ?: false

  override fun loadPage(lastId: Any?): Single<Pair<List<PodcastWrapper>, Any?>> {
    // Example: lastId null after a successful load returns the cached pair; a non-null lastId, or
    // no cache, queries the API; with no pid, an empty page with a null key is returned.
    return result?.takeIf { lastId == null }
        ?.let { Single.just(it) }
        ?: podId?.let { PodcastApi2.getRelatedPodcasts(it, lastId) }
            ?.mapPodcastPairs()
        ?: Single.just(emptyList<PodcastWrapper>() to null)
  }
}
