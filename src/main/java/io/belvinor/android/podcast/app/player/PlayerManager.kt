/*
 * Holds the app-wide player instances: the episode player, a URL player, a system player and an
 * audio-focus callback. init must run once before any of the lateinit players is read, or the read
 * throws UninitializedPropertyAccessException. It initializes PlayerHolder, builds the three
 * players, and attaches the controller, media session and state binders to them. It then syncs the
 * player effect settings.
 */
package io.belvinor.android.podcast.app.player

import android.app.Application
import io.belvinor.android.podcast.app.playback.state.AudioFocusManager
import io.belvinor.android.podcast.app.playback.state.Player
import io.belvinor.android.podcast.app.player.control.EpisodePlayerImpl
import io.belvinor.android.podcast.app.playback.control.PlaybackController as EpisodePlayerBinder
import io.belvinor.android.podcast.app.playback.control.MediaSessionHandler
import io.belvinor.android.podcast.app.playback.control.PlayerStateBinder
import io.belvinor.android.podcast.app.playback.control.SystemPlayerBinder
import io.belvinor.android.podcast.app.playback.control.UrlPlayerBinder
import io.belvinor.android.podcast.app.player.focus.AudioFocusController
import io.belvinor.android.podcast.app.player.episode.PlayerSettings
import io.belvinor.android.podcast.player.facade.PlayerHolder
import io.belvinor.android.podcast.player.control.PlaybackController
import io.belvinor.android.podcast.player.exoplayer2.ExoPlaybackController
import io.belvinor.android.podcast.player.progress.PlaybackControl
import io.belvinor.android.podcast.player.ticker.ProgressPlaybackController

object PlayerManager {

    lateinit var episodePlayer: Player

    lateinit var urlPlayer: PlaybackControl

    lateinit var systemPlayer: PlaybackController

    /**
     * Built eagerly with the object, unlike the players, so it is usable before init.
     */
    val playerCallback: AudioFocusManager = AudioFocusController()

    private fun initBackground() {
        PlayerSettings.syncEffects()
    }

    fun init(app: Application) {
        PlayerHolder.init(app)

        episodePlayer = EpisodePlayerImpl()
        urlPlayer = ProgressPlaybackController(app)
        systemPlayer = ExoPlaybackController(app)

        // The binder objects are created and bound in place and never stored here.
        EpisodePlayerBinder().attachPlayer(episodePlayer)
        MediaSessionHandler.start(app, episodePlayer)
        PlayerStateBinder().bindPlayer(episodePlayer)
        UrlPlayerBinder().bindUrlPlayer(app, urlPlayer)
        SystemPlayerBinder().bindSystemPlayer(systemPlayer)

        // The effect settings are synced only after every player exists and is bound.
        initBackground()
    }
}
