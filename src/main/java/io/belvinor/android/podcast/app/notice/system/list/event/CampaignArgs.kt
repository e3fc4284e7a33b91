/*
 * Event posted by SystemNoticeListLoader that names the campaign whose first page loaded.
 */
package io.belvinor.android.podcast.app.notice.system.list.event

class CampaignArgs(
  val campaignId: String
)
