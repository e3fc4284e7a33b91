/*
 * View contract the presenter drives: show notice fields, toggle the details label, open in-app
 * paths and expose page names for tracking.
 */
package io.belvinor.android.podcast.app.notice.system.view2

import com.ralrero.podcast.proto.PageName

interface NoticeView {

  fun bindContent(title: String?, content: String?, image: String?, time: String?)

  /**
   * 跳转宇宙内地址
   */
  fun openPath(path: String, requireLogin: Boolean)

  /**
   * In NoticeViewHolder, null or empty text hides the label.
   */
  fun setSeeDetailsText(text: String?)

  /**
   * 获取当前页面对应[PageName]
   */
  val pageNames: Pair<PageName, PageName>
}
