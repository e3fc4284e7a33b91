package io.belvinor.android.podcast.sso.share.data

import io.belvinor.android.podcast.remote.model.EpiColl
import io.belvinor.android.podcast.sso.model.ShareContent
import io.belvinor.android.podcast.sso.share2.collectionEpisodeUrl

class EpiCollShareContent(private val epiColl: EpiColl) : ShareContent {

    override val picUrl: String? get() = epiColl.background?.middlePicUrl

    /**
     * Built on every call. A null title or id appears as empty text in the string
     * template.
     */
    override val content: String get() {
        return "分享一个播客合集：${epiColl.title.orEmpty()} ${epiColl.id?.collectionEpisodeUrl().orEmpty()}（via @示例应用）"
    }
}
