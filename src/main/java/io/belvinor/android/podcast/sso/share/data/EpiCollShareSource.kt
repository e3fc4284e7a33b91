package io.belvinor.android.podcast.sso.share.data

import io.belvinor.android.podcast.remote.model.EpiColl
import io.belvinor.android.podcast.sso.model.ShareContent
import io.belvinor.android.podcast.sso.model.ShareModel
import io.belvinor.android.podcast.sso.base.util.collectionEpisodeUrl

// getPicUrl() uses the interface's default
class EpiCollShareSource(
    private val epiColl: EpiColl
) : ShareModel {

    /**
     * A new content object is built on every call.
     */
    override fun getWeiboModel(): ShareContent = EpiCollShareContent(epiColl)

    /**
     * Null fields become empty strings here and below. Only the thumbnail URL may be null.
     */
    override fun getDescription(): String = epiColl.description ?: ""

    override fun getLink(): String = epiColl.id?.collectionEpisodeUrl() ?: ""

    override fun getTitle(): String = epiColl.title ?: ""

    override fun getThumbnailUrl(): String? = epiColl.background?.thumbnailUrl
}
