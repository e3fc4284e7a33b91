/*
 * Builds the Weibo share text and picture URL for a podcast once, at construction time.
 */
package io.belvinor.android.podcast.sso.share.data.impl

import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.sso.share2.podcastUrl
import io.belvinor.android.podcast.sso.model.ShareContent

class PodcastShareContent(podcast: Podcast) : ShareContent {

  override val content: String = podcast.title.toString().plus("这档播客很不错，分享给你听听～ ")
      .plus(podcast.pid!!.podcastUrl())
      .plus("（via @示例电台App")
      .plus(podcast.weiboName?.let { " @$it" } ?: "")
      .plus("）")

  override val picUrl: String? = podcast.image?.middlePicUrl


}
