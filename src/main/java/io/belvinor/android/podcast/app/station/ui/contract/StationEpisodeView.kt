package io.belvinor.android.podcast.app.station.ui.contract

import io.belvinor.android.podcast.app.episodelist.EpisodeListCallback
import io.belvinor.android.podcast.model.wrapper.model.StationEpisodeWrapper

/**
 * View side of a station episode card; episode list callbacks come through the inherited
 * interface.
 */
interface StationEpisodeView : EpisodeListCallback {
    fun showEmpty()
    fun hideEmpty()
    fun setLoading(loading: Boolean)
    fun clearEpisode()
    /**
     * Replaces what is shown with the given station episode.
     */
    fun showEpisode(wrapper: StationEpisodeWrapper)
}
