/*
 * Holds one recommended episode with its optional text and user, plus the title and description of
 * its section.
 */
package io.belvinor.android.podcast.model.wrapper.model

import io.belvinor.android.podcast.remote.model.User

class DisRecomEpiWrapper(
  val episode: EpisodeWrapper,
  val recommendation: String?,
  val relatedUser: User?,
  val sectionTitle: String,
  val description: String?
)
