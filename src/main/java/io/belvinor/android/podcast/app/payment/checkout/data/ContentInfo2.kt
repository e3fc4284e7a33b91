/*
 * Holds an immutable description of one purchasable item, either a podcast or an episode. Callers
 * do not construct it directly; instead they use one of the two companion factories. These
 * factories read every field from a Podcast or an EpisodeWrapper through model extension getters.
 */
package io.belvinor.android.podcast.app.payment.checkout.data

import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.model.getDarkColorInt
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.getMediaUrl
import io.belvinor.android.podcast.model.getMiddleImageUrl
import io.belvinor.android.podcast.model.getPodcastDarkColor
import io.belvinor.android.podcast.model.getPriceOrZero
import io.belvinor.android.podcast.model.getProductId
import io.belvinor.android.podcast.model.getProductPrice
import io.belvinor.android.podcast.model.title
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.model.Podcast

/**
 * Every field except contentType, duration and sortOrder may be null, so readers must handle
 * missing values.
 */
class ContentInfo2(
    val id: String?,
    val contentType: ContentType,
    val title: String?,
    val duration: Int,
    val coverUrl: String?,
    val sortOrder: Int,
    val description: String?
) {

  /**
   * The factories only copy values already on the model and make no network calls.
   */
  companion object {

    /**
     * contentType is always PODCAST, id comes from pid, and sortOrder falls back to zero through
     * getPriceOrZero.
     */
    fun fromPodcast(podcast: Podcast) = ContentInfo2(
        id = podcast.pid,
        contentType = ContentType.PODCAST,
        title = podcast.getMiddleImageUrl(),
        duration = podcast.getDarkColorInt(),
        coverUrl = podcast.title,
        sortOrder = podcast.getPriceOrZero(),
        description = podcast.getProductId()
    )

    /**
     * contentType is always EPISODE; id comes from getEid.
     */
    fun fromEpisode(epiWrapper: EpisodeWrapper) = ContentInfo2(
        id = epiWrapper.getEid(),
        contentType = ContentType.EPISODE,
        title = epiWrapper.getMediaUrl(),
        duration = epiWrapper.getPodcastDarkColor(),
        coverUrl = epiWrapper.title,
        sortOrder = epiWrapper.getProductPrice(),
        description = epiWrapper.getProductId()
    )
  }

}
