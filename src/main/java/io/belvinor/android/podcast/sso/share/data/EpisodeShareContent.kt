/*
 * Builds the Weibo post text and picture for an episode once, when the object is constructed, from
 * an EpisodeWrapper.
 */
package io.belvinor.android.podcast.sso.share.data

import io.belvinor.android.podcast.model.imageUrl
import io.belvinor.android.podcast.model.eid
import io.belvinor.android.podcast.model.podcastTitle
import io.belvinor.android.podcast.model.podcastWeiboName
import io.belvinor.android.podcast.model.title
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.sso.model.ShareContent
import io.belvinor.android.podcast.sso.share2.episodeUrl

class EpisodeShareContent(epiWrapper: EpisodeWrapper) : ShareContent {

    override val content: String = "我正在听${epiWrapper.podcastTitle}的 《${epiWrapper.title}》，" +
        "分享给你听听～ ${epiWrapper.eid!!.episodeUrl()}（via @示例应用" +
        "${epiWrapper.podcastWeiboName?.let { " @$it" } ?: ""}）"

    override val picUrl: String? = epiWrapper.imageUrl


}
