/*
 * Holds a nullable station episode and derives its episode wrapper from it, returning null when
 * either is absent.
 */
package io.belvinor.android.podcast.app.station.ui.contract

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.model.wrapper.model.StationEpisodeWrapper

interface StationEpisodeHolder{

    val stationEpisode: StationEpisodeWrapper?

    fun getEpisodeWrapper(): EpisodeWrapper? = stationEpisode?.epiWrapper
}
