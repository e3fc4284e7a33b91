/*
 * Wraps a list of station episodes through createStationEpisodeWrapper, which also carries each
 * entry's recommendation and start position. Entries whose inner episode is null are skipped, so
 * the output may be shorter.
 */
package io.belvinor.android.podcast.model.convert.rx

import io.belvinor.android.podcast.model.wrapper.model.StationEpisodeWrapper
import io.belvinor.android.podcast.remote.model.station.StationEpisode

internal object StationEpisodeListMapper :
  Function1<List<StationEpisode>, List<StationEpisodeWrapper>> {
  override fun invoke(stationEpis: List<StationEpisode>): List<StationEpisodeWrapper> {
    return mutableListOf<StationEpisodeWrapper>().also {
      stationEpis.forEach { episode ->
        createStationEpisodeWrapper(episode)?.let { item -> it.add(item) }
      }
    }
  }
}
