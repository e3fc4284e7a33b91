/*
 * Loads one campaign's system notices page by page and, after a successful first-page load, posts
 * a CampaignArgs with that campaign's id on the event bus.
 */
package io.belvinor.android.podcast.app.notice.system.list

import io.belvinor.android.podcast.app.notice.system.list.event.CampaignArgs
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.remote.api.SystemNoticeApi
import io.belvinor.android.podcast.remote.model.SystemNoticeInfo
import io.belvinor.android.podcast.utils.view.adapter.builder.PageLoader

class SystemNoticeListLoader(
  private val campaignId: String
) : PageLoader<SystemNoticeInfo> {

  /**
   * The same campaignId is sent with every page request, and a failed request skips the post.
   */
  override fun loadPage(loadMoreKey: Any?) =
    SystemNoticeApi.getSystemNotices(campaignId, loadMoreKey)
      .doOnSuccess { notifyIfEmpty(loadMoreKey, it) }

  // Posts the event only when the first page has been loaded
  private fun notifyIfEmpty(loadMoreKey: Any?, result: Pair<List<SystemNoticeInfo>?, Any?>) {
    if (loadMoreKey == null) {
      EventBusHelper.post(CampaignArgs(campaignId))
    }
  }
}
