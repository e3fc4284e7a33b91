/*
 * Adapts a notice whose target is a Pick into a NoticeItem for the notice detail view. It supplies
 * a fixed title and icon, story text from the pick, and a "see details" link built from the pick
 * id. bindView also sends a click-tracking event. Both bind methods cast the target again and
 * leave the details text alone when the pick id is null.
 */
package io.belvinor.android.podcast.app.notice.pick

import app.podcast.cosmos.R
import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.app.notice.contract.NoticeDetailView
import io.belvinor.android.podcast.app.singleton.cosmos.pickUrl
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.app.singleton.router.page.pickLikeListUrl
import io.belvinor.android.podcast.remote.model.NoticeInfo
import io.belvinor.android.podcast.remote.model.Pick
import io.belvinor.android.podcast.utils.format.ResourceUtils

/**
 * 推荐被赞-presenter
 */
class PickNoticePresenter(
  val noticeInfo: NoticeInfo
) : NoticeItem {

  /**
   * A precondition is that the target is a Pick: the cast throws if it is some other type or null.
   */
  private fun toPick(n: NoticeInfo): Pick = n.target as Pick

  override fun bindView(view: NoticeDetailView) {

    // 推荐 id
    val id = toPick(noticeInfo).id
    if (id != null) {
      // pickUrl may yield null, in which case the details text is not set at all.
      pickUrl(id)?.let { view.setSeeDetailsText(it) }
    }
    // Tracking runs even when the id is null; the null id is then passed on to addContentInfo.
    trackPickDetail(toPick(noticeInfo), view)
  }

  private fun trackPickDetail(pick: Pick, view: NoticeDetailView) {
    trackEvent {
      updateContentAddInfo {
        // A notice without an id is tracked with an empty string.
        id = noticeInfo.id ?: ""
        type = "NOTIFICATION"
      }
      addContentInfo(ContentType.PICK, pick.id)
      addPageNames(view.pageNames)
      addClickEvent("pick_detail_click")
    }
  }

  override val storyText: String?
    get() {
      val pick = toPick(noticeInfo)
      // This is null when the pick has no story or the story has no text.
      return pick.story?.text
    }

  override val title: String
    get() = ResourceUtils.getString(R.string.notice_like_pick)

  override fun bindDefaultView(view: NoticeDetailView) {
    val id = toPick(noticeInfo).id
    if (id != null) {
      // The default view links to the like list instead of the pick itself and records no event.
      view.setSeeDetailsText(pickLikeListUrl(id, name = "你"))
    }
  }

  override val iconRes: Int
    get() = R.drawable.ic_personal_notifications_heart
}
