/*
 * Adapts a Podcast to ShareModel. Link, thumbnail, title and description are read through
 * getPodcast() on each access, with null title or description becoming empty. The Weibo text is
 * built once, when the object is created.
 */
package io.belvinor.android.podcast.sso.share.data.impl

import io.belvinor.android.podcast.model.thumbnailImageUrl
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.sso.share2.podcastUrl
import io.belvinor.android.podcast.sso.model.ShareContent
import io.belvinor.android.podcast.sso.model.ShareModel

class PodcastShareData(private val podcast: Podcast) : ShareModel {

  /**
   * PodcastShareContent builds its text eagerly, so constructing this class throws when pid is
   * null.
   */
  private val content: ShareContent = PodcastShareContent(getPodcast())

  override val link: String get() = getPodcast().pid!!.podcastUrl()

  override val thumbnailUrl: String? get() = getPodcast().thumbnailImageUrl

  override val description: String get() = getPodcast().description ?: ""

  override val title: String get() = getPodcast().title ?: ""

  override val weiboModel: ShareContent get() = content

  fun getPodcast(): Podcast = podcast

}
