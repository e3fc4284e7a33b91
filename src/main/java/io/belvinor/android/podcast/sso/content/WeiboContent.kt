/*
 * Exposes a possibly null WeiboShareInfo as the Weibo share model, with empty strings for a
 * missing text or image URL.
 */
package io.belvinor.android.podcast.sso.content

import io.belvinor.android.podcast.remote.model.WeiboShareInfo
import io.belvinor.android.podcast.sso.model.ShareContent as WeiboModel

class WeiboContent(info: WeiboShareInfo?) : WeiboModel {
  private val text = info?.text ?: ""
  private val imageUrl = info?.imageUrl ?: ""

  override val picUrl get() = imageUrl

  override val content get() = text
}
