/*
 * Mutable holder whose stationEpisode stays null until assigned, so getEpisodeWrapper returns null
 * until then.
 */
package io.belvinor.android.podcast.app.station.ui.impl

import io.belvinor.android.podcast.app.station.ui.contract.StationEpisodeHolder
import io.belvinor.android.podcast.model.wrapper.model.StationEpisodeWrapper

class StationEpisodeHolderImpl : StationEpisodeHolder {
    override var stationEpisode: StationEpisodeWrapper? = null
}
