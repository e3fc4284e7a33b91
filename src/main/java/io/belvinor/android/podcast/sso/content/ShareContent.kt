package io.belvinor.android.podcast.sso.content

import io.belvinor.android.podcast.remote.model.ShareInfo
import io.belvinor.android.podcast.sso.model.ShareModel
import io.belvinor.android.podcast.sso.base.model.WeiboModel

class ShareContent(shareInfo: ShareInfo) : ShareModel {

  /**
   * Missing link, title and description become empty strings. imageUrl keeps null, so
   * getThumbnailUrl can return null.
   */
  var linkUrl = shareInfo.linkUrl ?: ""

  override var title = shareInfo.title ?: ""

  override var description = shareInfo.desc ?: ""

  var imageUrl = shareInfo.imageUrl

  private val weibo: WeiboModel = WeiboContent(shareInfo.weibo)

  override fun getLink() = linkUrl

  override fun getThumbnailUrl() = imageUrl

  override fun getWeiboModel() = weibo
}
