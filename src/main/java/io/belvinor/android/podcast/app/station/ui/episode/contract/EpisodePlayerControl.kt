/*
 * Calls the card binder makes into the presenter on clicks, focus and attach.
 */
package io.belvinor.android.podcast.app.station.ui.episode.contract

interface EpisodePlayerControl {

    fun playEpisode()
    fun pauseEpisode()
    fun setAttached(attached: Boolean)
}
