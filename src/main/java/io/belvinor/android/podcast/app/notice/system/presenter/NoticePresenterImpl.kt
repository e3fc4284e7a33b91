/*
 * Keeps the current SystemNoticeInfo, pushes its fields to a NoticeView, and turns taps into
 * navigation plus a "notification_click" event. bindNotice must run first. Each click handler
 * reads the stored notice and does nothing when the notice, or the URL it needs, is null.
 */
package io.belvinor.android.podcast.app.notice.system.presenter

import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.app.notice.system.view2.NoticePresenter
import io.belvinor.android.podcast.app.notice.system.view2.NoticeView
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.remote.model.SystemNoticeInfo
import io.belvinor.android.podcast.utils.time.formatRelativeTime

class NoticePresenterImpl(
  private val view: NoticeView
) : NoticePresenter {

  var notice: SystemNoticeInfo? = null
    private set

  private fun trackNotificationClick(isDetails: Boolean) {
    trackEvent {
      updateContentInfo {
        // A details tap records the button text, and a content tap records the notice content.
        content = (if (isDetails) notice?.button?.text else notice?.content) ?: ""
        id = notice?.id ?: ""
        type = ContentType.NOTIFICATION
        // The about page URL is recorded as an empty string.
        url = stripAboutUrl(if (isDetails) notice?.button?.url else notice?.url) ?: ""
      }
      addPageNames(view.pageNames)
      addClickEvent("notification_click")
    }
  }

  override fun bindNotice(info: SystemNoticeInfo?) {
    // A null info leaves the view untouched but still clears the stored notice, so later taps do
    // nothing.
    if (info != null) {
      view.bindContent(
        info.title,
        info.content,
        info.image,
        (info.createdAt)?.formatRelativeTime(),
      )

      view.setSeeDetailsText(info.button?.text)
    }
    notice = info
  }

  override fun onContentClick() {
    notice?.url?.let {
      // Content taps open without requiring login, while details taps below require it.
      view.openPath(it, false)
      // An event is tracked only when a URL existed and navigation was started.
      trackNotificationClick(false)
    }
  }

  override fun onDetailsClick() {
    notice?.button?.url?.let {
      view.openPath(it, true)
      trackNotificationClick(true)
    }
  }
}

private fun stripAboutUrl(url: String?): String? {
  if ("internal://page.cos/about" == url) return null
  return url
}
