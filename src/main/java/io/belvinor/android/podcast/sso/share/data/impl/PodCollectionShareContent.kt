package io.belvinor.android.podcast.sso.share.data.impl

import io.belvinor.android.podcast.remote.model.PodCollection
import io.belvinor.android.podcast.sso.share.common.collectionPodcastUrl
import io.belvinor.android.podcast.sso.model.ShareContent

class PodCollectionShareContent(podColl: PodCollection) : ShareContent {

  private val podColl = podColl

  override fun getContent(): String {
    // A null title prints as "null" inside 「」, and a null id throws.
    return "和你分享我的宝藏播客合集「${podColl.title}」，快来听听吧！" +
      "${collectionPodcastUrl(podColl.id!!)}（via @示例电台APP ）"
  }

  /**
   * Collections share no picture.
   */
  override fun getPicUrl(): String? {
    return null
  }
}
