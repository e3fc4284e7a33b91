/*
 * Adapts a ShareInfo into the ShareModel that the share actions read. Null link, title and
 * description become empty strings, and the Weibo part is wrapped in WeiboContent.
 */
package io.belvinor.android.podcast.sso.content

import io.belvinor.android.podcast.remote.model.ShareInfo
import io.belvinor.android.podcast.sso.model.ShareModel
import io.belvinor.android.podcast.sso.model.ShareContent as WeiboModel

class ShareContent(shareInfo: ShareInfo) : ShareModel {

  /**
   * These fields are mutable so ShareHandler can replace them per WeChat target before sharing.
   */
  var linkUrl = shareInfo.linkUrl ?: ""

  override var title = shareInfo.title ?: ""

  override var description = shareInfo.desc ?: ""

  var imageUrl = shareInfo.imageUrl

  private val weibo: WeiboModel = WeiboContent(shareInfo.weibo)

  override val link get() = linkUrl

  override val thumbnailUrl get() = imageUrl

  override val weiboModel get() = weibo
}
