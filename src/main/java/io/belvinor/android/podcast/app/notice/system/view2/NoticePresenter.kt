/*
 * Presenter contract: it receives notice data through bindNotice and handles the content and
 * details taps.
 */
package io.belvinor.android.podcast.app.notice.system.view2

import io.belvinor.android.podcast.remote.model.SystemNoticeInfo

interface NoticePresenter {

  /**
   * 绑定[NoticeView]，使其显示通知信息
   */
  fun bindNotice(info: SystemNoticeInfo?)

  /**
   * 点击事件
   */
  fun onContentClick()
  fun onDetailsClick()
}
