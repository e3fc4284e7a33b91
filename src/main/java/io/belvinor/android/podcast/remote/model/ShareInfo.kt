/*
 * Share payload with a common title, description, image and link, an optional array of button
 * strings, and optional per-target blocks.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

@Keep
class ShareInfo(
  var buttons: Array<String>? = null,
  var title: String? = null,
  var desc: String? = null,
  var imageUrl: String? = null,
  var linkUrl: String? = null,
  var wechat: WechatShareInfo? = null,
  var wechatTimeline: WechatTimelineShareInfo? = null,
  var weibo: WeiboShareInfo? = null,
  var image: ImgShareInfo? = null,
)
