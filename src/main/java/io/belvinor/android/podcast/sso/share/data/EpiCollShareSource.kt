/*
 * Adapts an EpiColl to the ShareModel fields. Each field is recomputed on every read. A missing
 * description, id or title becomes an empty string, and the Weibo content is handed to
 * EpiCollShareContent.
 */
package io.belvinor.android.podcast.sso.share.data

import io.belvinor.android.podcast.remote.model.EpiColl
import io.belvinor.android.podcast.sso.model.ShareContent
import io.belvinor.android.podcast.sso.model.ShareModel
import io.belvinor.android.podcast.sso.share2.collectionEpisodeUrl

// getPicUrl() uses the interface's default
class EpiCollShareSource(
    private val epiColl: EpiColl
) : ShareModel {

    override val weiboModel: ShareContent get() = EpiCollShareContent(epiColl)

    override val description: String get() = epiColl.description ?: ""

    override val link: String get() = epiColl.id?.collectionEpisodeUrl() ?: ""

    override val title: String get() = epiColl.title ?: ""

    override val thumbnailUrl: String? get() = epiColl.background?.thumbnailUrl
}
