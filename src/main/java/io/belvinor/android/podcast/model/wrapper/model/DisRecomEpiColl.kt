/*
 * Converts a remote recommendation collection and its entries into wrappers, dropping anything
 * that lacks a title or an episode.
 */
package io.belvinor.android.podcast.model.wrapper.model

import io.belvinor.android.podcast.model.convert.rx.toEpisodeWrapper
import io.belvinor.android.podcast.remote.model.DisRecomEpi
import io.belvinor.android.podcast.remote.model.DisRecomEpiColl

fun DisRecomEpiColl.toDisRecomCollWrapper(): DisRecomCollWrapper? {
  // A null or empty title yields null, so the whole section is skipped.
  if (title.isNullOrEmpty()) return null
  return DisRecomCollWrapper(
    title!!,
    description,
    displayType,
    lightBlueEndIndex,
    target.mapNotNull { it.toDisRecomEpiWrapper(title!!, description) }
  )
}

private fun DisRecomEpi.toDisRecomEpiWrapper(sectionTitle: String, description: String?): DisRecomEpiWrapper? {
  if (episode == null) return null
  return DisRecomEpiWrapper(
    episode!!.toEpisodeWrapper(),
    recommendation,
    relatedUser,
    sectionTitle,
    description
  )
}
