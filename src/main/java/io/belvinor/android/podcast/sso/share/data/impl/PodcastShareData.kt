package io.belvinor.android.podcast.sso.share.data.impl

import io.belvinor.android.podcast.model.getThumbnailImageUrl
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.sso.share.common.podcastUrl
import io.belvinor.android.podcast.sso.model.ShareContent
import io.belvinor.android.podcast.sso.model.ShareModel

class PodcastShareData(private val podcast: Podcast) : ShareModel {

  /**
   * The content is built in the constructor, so a null pid throws when this object is created, not
   * on the first share.
   */
  private val content: ShareContent = PodcastShareContent(getPodcast())

  override fun getLinkUrl(): String = podcastUrl(getPodcast().pid!!)

  override fun getCoverUrl(): String? = getPodcast().getThumbnailImageUrl()

  /**
   * A null description or title becomes an empty string.
   */
  override fun getDescription(): String = getPodcast().description ?: ""

  override fun getTitle(): String = getPodcast().title ?: ""

  override fun getTextContent(): ShareContent = content

  fun getPodcast(): Podcast = podcast

}
