package io.belvinor.android.podcast.sso.share.data.impl

import io.belvinor.android.podcast.remote.gson.toJsonString
import io.belvinor.android.podcast.remote.model.PodCollection
import io.belvinor.android.podcast.sso.share.common.collectionPodcastUrl
import io.belvinor.android.podcast.sso.model.ExtraShareModel
import io.belvinor.android.podcast.sso.model.ShareContent

class PodCollectionShareData(podColl: PodCollection) : ExtraShareModel {

  private val content: ShareContent = PodCollectionShareContent(podColl)

  /**
   * The JSON is serialized once at construction, and getJson returns that same string every time.
   */
  private val json = podColl.toJsonString()

  /**
   * This throws if the collection id is null.
   */
  override fun getLinkUrl(): String = collectionPodcastUrl(podColl.id!!)

  /**
   * Collections have no cover, so callers always get null.
   */
  override fun getCoverUrl(): String? = null

  override fun getJson(): String = json

  /**
   * A null description or title becomes an empty string.
   */
  override fun getDescription(): String = podColl.description ?: ""

  override fun getTitle(): String = podColl.title ?: ""

  override fun getTextContent(): ShareContent = content

  private val podColl = podColl
}
