/*
 * Exposes an episode as a ShareModel. Link, title, description, thumbnail and Weibo content are
 * fixed when the object is built, while picUrl reads the wrapped raw data on each access.
 */
package io.belvinor.android.podcast.sso.share.data

import io.belvinor.android.podcast.model.eid
import io.belvinor.android.podcast.model.podcastThumbnailUrl
import io.belvinor.android.podcast.model.podcastTitle
import io.belvinor.android.podcast.model.title
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.sso.model.ShareContent
import io.belvinor.android.podcast.sso.model.ShareModel
import io.belvinor.android.podcast.sso.share2.episodeUrl

class EpisodeShareSource(
    private val episode: EpisodeWrapper
) : ShareModel {

    /**
     * Construction fails with NullPointerException when the episode has no eid, the same as in
     * EpisodeShareContent.
     */
    override val link: String = episode.eid!!.episodeUrl()

    override val title: String = episode.title ?: ""
    /**
     * The podcast's title, not the episode's, serves as the description.
     */
    override val description: String = episode.podcastTitle ?: ""
    override val thumbnailUrl: String? = episode.podcastThumbnailUrl

    override val weiboModel: ShareContent = EpisodeShareContent(episode)

    override val picUrl: String? get() {
        // Only a wechatShare whose style is exactly AUDIO_CARD supplies a URL; any other style, or
        // no wechatShare, gives null.
        return (episode.raw.wechatShare)?.takeIf { it.style == "AUDIO_CARD" }?.url
    }





}
