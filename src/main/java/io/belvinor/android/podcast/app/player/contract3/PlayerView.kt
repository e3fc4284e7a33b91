/*
 * Declares what a player presenter may ask of its screen: refresh the notification, follow a
 * route, close, render episode details, call initPlayer, and tear down.
 */
package io.belvinor.android.podcast.app.player.contract3

interface PlayerView {

    fun refreshNotification()

    fun openRoute(path: String)

    fun openPlayerPage()

    fun close()

    fun showEpisodeInfo(
        title: String,
        podcastTitle: String,
        thumbUrl: String?,
        commentCount: Int,
        eid: String?
    )

    fun initPlayer()

    fun onDestroy()
}
