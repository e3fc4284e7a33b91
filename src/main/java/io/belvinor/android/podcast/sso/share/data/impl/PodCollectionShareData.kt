/*
 * Adapts a PodCollection to ExtraShareModel. Link, title and description are read from the
 * collection on each access, with null text becoming empty. Weibo text comes from
 * PodCollectionShareContent, and extra() returns JSON serialized once at construction rather than
 * on every call.
 */
package io.belvinor.android.podcast.sso.share.data.impl

import io.belvinor.android.podcast.remote.gson.toJsonString
import io.belvinor.android.podcast.remote.model.PodCollection
import io.belvinor.android.podcast.sso.share2.collectionPodcastUrl
import io.belvinor.android.podcast.sso.model.ExtraShareModel
import io.belvinor.android.podcast.sso.model.ShareContent

class PodCollectionShareData(podColl: PodCollection) : ExtraShareModel {

  private val content: ShareContent = PodCollectionShareContent(podColl)

  private val json = podColl.toJsonString()

  /**
   * The collection id is unwrapped with !!, so reading link throws when the id is null.
   */
  override val link: String get() = podColl.id!!.collectionPodcastUrl()

  override val thumbnailUrl: String? get() = null

  override fun extra(): String = json

  override val description: String get() = podColl.description ?: ""

  override val title: String get() = podColl.title ?: ""

  override val weiboModel: ShareContent get() = content

  private val podColl = podColl
}
