/*
 * Loads notice pages from NoticeApi and, after a successful first-page load, posts a NoticeAction
 * on the event bus as a side effect.
 */
package io.belvinor.android.podcast.app.notice.list

import io.belvinor.android.podcast.app.notice.list.event.NoticeAction
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.remote.api.NoticeApi
import io.belvinor.android.podcast.remote.model.NoticeInfo
import io.belvinor.android.podcast.utils.view.adapter.builder.PageLoader

class NoticeListLoader : PageLoader<NoticeInfo> {

  /**
   * doOnSuccess passes the loaded pair through unchanged, and a failed load skips the post.
   */
  override fun loadPage(loadMoreKey: Any?) =
    NoticeApi.list(loadMoreKey)
      .doOnSuccess { showNoticesIfEmpty(loadMoreKey, it) }

  // Posts the event only when the first page has been loaded
  private fun showNoticesIfEmpty(loadMoreKey: Any?, result: Pair<List<NoticeInfo>?, Any?>) {
    if (loadMoreKey == null) {
      EventBusHelper.post(NoticeAction())
    }
  }
}
