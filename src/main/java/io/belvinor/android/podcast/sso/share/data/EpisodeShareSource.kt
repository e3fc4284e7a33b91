package io.belvinor.android.podcast.sso.share.data

import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.getPodcastThumbnailUrl
import io.belvinor.android.podcast.model.getPodcastTitle
import io.belvinor.android.podcast.model.getTitle
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.sso.model.ShareContent
import io.belvinor.android.podcast.sso.model.ShareModel
import io.belvinor.android.podcast.sso.base.util.episodeUrl

class EpisodeShareSource(
    private val episode: EpisodeWrapper
) : ShareModel {

    /**
     * Throws NullPointerException at construction when the episode has no eid. These fields are
     * computed once.
     */
    private val shortCode = getEid(episode)!!.episodeUrl()

    private val title = getTitle(episode) ?: ""
    /**
     * Holds the podcast title, not an episode description.
     */
    private val description: String = getPodcastTitle(episode) ?: ""
    private val coverUrl = getPodcastThumbnailUrl(episode)

    private val image: ShareContent = EpisodeShareContent(episode)

    override fun getPicUrl(): String? {
        // Only an AUDIO_CARD style WeChat share yields a URL. Any other style, or no share data,
        // gives null.
        return (episode.raw.wechatShare)?.takeIf { it.style == "AUDIO_CARD" }?.url
    }

    override fun getDescription(): String = description

    override fun getLink(): String = shortCode

    override fun getTitle(): String = title

    override fun getThumbnailUrl(): String? = coverUrl

    override fun getWeiboModel(): ShareContent = image
}
