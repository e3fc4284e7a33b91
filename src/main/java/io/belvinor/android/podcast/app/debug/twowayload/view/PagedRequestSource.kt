/*
 * Fake two-way page source. Each page is a range of consecutive integers whose first and last
 * values are the keys logged as loadBeforeKey and loadMoreKey. Results arrive two seconds later on
 * the main thread.
 */
package io.belvinor.android.podcast.app.debug.twowayload.view

import io.belvinor.android.log.LogManager
import io.belvinor.android.podcast.utils.view.adapter.builder.PageLoader2
import io.belvinor.android.podcast.utils.view.decoration.list.model.LoadType
import io.belvinor.android.podcast.utils.view.paging.RequestResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class PagedRequestSource : PageLoader2<Int> {

  override fun loadPage(type: LoadType, page: Any?): Single<RequestResponse<Int>> {
    val start: Int
    val end: Int
    when (type) {
      // The first page is 100..120, 21 values, since both ends are included.
      LoadType.REFRESH -> {
        start = 100
        end = 120
      }
      // With page = 100 this gives end = 99 and start = 79, so values 79..99; a non-Int page
      // throws here.
      LoadType.LOAD_BEFORE -> {
        end = (page as Int) - 1
        start = end - 20
      }
      // With page = 120 this gives start = 121 and end = 141, so values 121..141.
      LoadType.LOAD_MORE -> {
        start = page as Int + 1
        end = start + 20
      }
    }
    // start and end are passed as the two keys, in that order.
    return Single.just(RequestResponse((start..end).toList(), start, end))
      .delay(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
      .doOnSuccess {
        LogManager.withTag("DebugTwoWayLoad").log(
          "requesting data ${it.loadBeforeKey}..${it.loadMoreKey}"
        )
      }
  }
}
