/*
 * Immutable snapshot of station episode wrappers with their play state: focused episode id, active
 * flag and read episode ids.
 */
package io.belvinor.android.podcast.app.station2

import io.belvinor.android.podcast.model.wrapper.model.StationEpisodeWrapper

data class StationEpiWrapperPlayStatus(
  val epiWrappers: List<StationEpisodeWrapper>,
  val focusEid: String?,
  val isActive: Boolean,
  val readEids: List<String>,
  val dataDayOfYearWaitingFinish: Int
)
