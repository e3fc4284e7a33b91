package io.belvinor.android.podcast.app.station.ui.contract

import io.belvinor.android.podcast.app.episodelist.EpisodeListCallback
import io.belvinor.android.podcast.model.wrapper.model.StationEpisodeWrapper

/**
 * A station episode card's presenter as its binder drives it: source and link taps, play start,
 * auto play while focused and the station to show; episode list callbacks come through the
 * inherited interface.
 */
interface StationEpisodeView : EpisodeListCallback {
    fun onOpenSourceClick()
    fun onOpenLinkClick()
    fun onPlayStarted()
    fun setAutoPlay(value: Boolean)
    fun showStation(stationWrapper: StationEpisodeWrapper)
}
