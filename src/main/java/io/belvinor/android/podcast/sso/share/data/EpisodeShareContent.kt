package io.belvinor.android.podcast.sso.share.data

import io.belvinor.android.podcast.model.getLocalPath
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.getPodcastTitle
import io.belvinor.android.podcast.model.getPodcastWeiboName
import io.belvinor.android.podcast.model.getTitle
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.sso.model.ShareContent
import io.belvinor.android.podcast.sso.base.util.episodeUrl

class EpisodeShareContent(epiWrapper: EpisodeWrapper) : ShareContent {

    private val content: String = "我正在听${getPodcastTitle(epiWrapper)}的 《${getTitle(epiWrapper)}》，" +
        "分享给你听听～ ${getEid(epiWrapper)!!.episodeUrl()}（via @示例应用" +
        "${getPodcastWeiboName(epiWrapper)?.let { " @$it" } ?: ""}）"

    private val imageUrl = getLocalPath(epiWrapper)

    override fun getContent(): String = content

    override fun getPicUrl(): String? = imageUrl
}
