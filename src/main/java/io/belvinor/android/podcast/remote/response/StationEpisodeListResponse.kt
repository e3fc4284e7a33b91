/*
 * Binds ListResponse to StationEpisode items, kept through code shrinking by @Keep.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep

import io.belvinor.android.podcast.remote.model.station.StationEpisode

@Keep
class StationEpisodeListResponse : ListResponse<StationEpisode>()
