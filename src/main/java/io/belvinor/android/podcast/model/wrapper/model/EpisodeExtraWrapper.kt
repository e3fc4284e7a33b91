/*
 * A mutable holder that pairs an episode wrapper with an optional recommendation and label.
 */
package io.belvinor.android.podcast.model.wrapper.model

class EpisodeExtraWrapper(
  var wrapper: EpisodeWrapper,
  var recommendation: String?,
  var label: String?
)
