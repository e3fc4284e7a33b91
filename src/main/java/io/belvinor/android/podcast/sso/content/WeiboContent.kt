package io.belvinor.android.podcast.sso.content

import io.belvinor.android.podcast.remote.model.WeiboShareInfo
import io.belvinor.android.podcast.sso.base.model.WeiboModel

/**
 * A null info gives empty text and an empty picture URL, never null.
 */
class WeiboContent(info: WeiboShareInfo?) : WeiboModel {
  private val content = info?.text ?: ""
  private val imageUrl = info?.imageUrl ?: ""

  override fun getPicUrl() = imageUrl

  override fun getContent() = content
}
