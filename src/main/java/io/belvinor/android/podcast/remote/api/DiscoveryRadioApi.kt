/*
 * Fetches the discovery radio episode list through getSingle and maps the parsed
 * StationEpisodeListResponse to its data list.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.http.getSingle
import io.belvinor.android.podcast.remote.api.http.requireBody
import io.belvinor.android.podcast.remote.model.station.StationEpisode
import io.belvinor.android.podcast.remote.response.StationEpisodeListResponse
import io.reactivex.Single

object DiscoveryRadioApi {

  fun listDiscoveryRadio(): Single<List<StationEpisode>> =
    getSingle(url = "/discovery-radio/get", responseType = StationEpisodeListResponse::class.java)
      .map(::toStationEpisodes)

  /**
   * Hands the response's data to requireBody, labelled "get discovery-radio", and returns what
   * that yields as the episode list.
   */
  private fun toStationEpisodes(it: StationEpisodeListResponse): List<StationEpisode> =
    requireBody(it.data, "get discovery-radio")
}
