package io.belvinor.android.podcast.sso.share.data.impl

import io.belvinor.android.podcast.remote.model.PodCollection
import io.belvinor.android.podcast.sso.share2.collectionPodcastUrl
import io.belvinor.android.podcast.sso.model.ShareContent

class PodCollectionShareContent(podColl: PodCollection) : ShareContent {

  private val podColl = podColl

  override val content: String get() {
    // A null title prints as empty text inside 「」, and a null id throws.
    return "和你分享我的宝藏播客合集「${podColl.title.orEmpty()}」，快来听听吧！" +
      "${podColl.id!!.collectionPodcastUrl()}（via @示例电台APP ）"
  }

  /**
   * Collections share no picture.
   */
  override val picUrl: String? get() = null
}
