/*
 * Connects the shared episode player to a PlayerView. The constructor registers two listeners on
 * PlayerManager.episodePlayer and keeps the functions that remove them. When the episode changes,
 * the view either renders the new episode's details or, if the episode is null, closes and
 * playback stops; each play-when-ready change re-runs view.initPlayer. Seek and play/pause act on
 * the shared playback only while PlayingEpisodeChecker.needsReload() is true, and comment or
 * show-notes requests become routes. onDestroy must be called to detach both listeners.
 */
package io.belvinor.android.podcast.app.player.presenter2

import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.player.contract3.PlayerPresenter
import io.belvinor.android.podcast.app.player.contract3.PlayerView
import io.belvinor.android.podcast.app.player.control.PlayingEpisodeChecker
import io.belvinor.android.podcast.app.player.episode.control.seekBy
import io.belvinor.android.podcast.app.player.episode.control.togglePlaying
import io.belvinor.android.podcast.app.singleton.cosmos.commentsUrl
import io.belvinor.android.podcast.app.singleton.cosmos.shownotesUrl
import io.belvinor.android.podcast.app.singleton.event.getPageInfoGetter
import io.belvinor.android.podcast.app.tracking.play.PlayTracker
import io.belvinor.android.podcast.model.getPodcastImageUrl
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

class PlayerPresenterImpl(
    private val view: PlayerView
) : PlayerPresenter {

    /**
     * Returned by addEpisodeListener; calling it removes the episode listener, which onDestroy
     * does.
     */
    private val episodeUnsubscribe: () -> Unit

    private val playStateUnsubscribe: () -> Unit

    init {
        // The notification is refreshed first, before any observer is registered.
        refresh()

        val playerManager = PlayerManager.episodePlayer

        episodeUnsubscribe = playerManager.addEpisodeListener {
            if (it == null) {
                closeView()
            } else {
                showEpisode(it)
            }
        }

        // Called once here so the view is set up before any play-when-ready change arrives; the
        // listener below repeats the call on each change.
        view.initPlayer()
        playStateUnsubscribe = playerManager.playback().addPlayWhenReadyListener {
            view.initPlayer()
        }
    }

    override fun refresh() {
        view.refreshNotification()
    }

    override fun openPlayer() {
        view.openPlayerPage()
    }

    override fun seekBy(deltaMillis: Long) {
        // When needsReload() returns false the seek is dropped without any feedback.
        if (PlayingEpisodeChecker.needsReload()) {
            PlayerManager.episodePlayer.playback().seekBy(deltaMillis)
        }
    }

    override fun togglePlay() {
        if (PlayingEpisodeChecker.needsReload()) {
            val manager = PlayerManager.episodePlayer
            // The value togglePlaying returns is passed to the tracker as playOrPause, so the
            // tracking event records the direction of this toggle.
            val playOrPause = manager.playback().togglePlaying()
            // If there is no current episode, no tracking event is sent, even though the toggle
            // has already happened.
            manager.currentEpisode()?.let { ep ->
                PlayTracker.startTracking {
                    epiWrapper = ep
                    configPageInfo(getPageInfoGetter())
                    this.playOrPause = playOrPause
                    isPlayBar = false
                    startType = "control_center"
                }
            }
        }
    }

    override fun openComments(eid: String?) {
        // Null input is ignored and nothing is opened.
        if (eid != null) {
            view.openRoute(eid.commentsUrl())
        }
    }

    override fun openShownotes(eid: String?) {
        if (eid != null) {
            view.openRoute(shownotesUrl(eid))
        }
    }

    override fun dismiss() {
        closeView()
    }

    override fun onDestroy() {
        // The view is torn down first, then both listeners are removed, so later episode or
        // play-state changes no longer reach this presenter.
        view.onDestroy()
        playStateUnsubscribe()
        episodeUnsubscribe()
    }

    private fun closeView() {
        view.close()
        // Closing also clears play-when-ready, so both dismissing the player and losing the
        // current episode pause playback.
        PlayerManager.episodePlayer.playback().setPlayWhenReady(false)
    }

    private fun showEpisode(episode: EpisodeWrapper) {
        // Missing episode or podcast titles are passed as empty strings, while the thumbnail URL
        // and eid may still be null.
        val epi = episode.raw
        view.showEpisodeInfo(
            title = epi.title.orEmpty(),
            podcastTitle = epi.podcast?.title.orEmpty(),
            thumbUrl = episode.getPodcastImageUrl(),
            commentCount = epi.commentCount,
            eid = epi.eid
        )
    }
}
