/*
 * Exposes the player to the system through a MediaSessionCompat, so that headsets, the lock screen
 * and other controllers can see and drive playback. start builds the single instance and attaches
 * the player listeners. Play-when-ready changes and progress ticks update isPlaying and position
 * and republish the playback state. Progress ticks also republish metadata carrying the new
 * duration. Commands arriving from the session go back to the player controller. setCurrentEpisode
 * loads the titles into the metadata and switches the session active or inactive. start must run
 * before the other companion calls, because they read the lateinit instance.
 */
package io.belvinor.android.podcast.app.playback.control

import android.annotation.SuppressLint
import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import io.belvinor.android.podcast.app.playback.state.Player
import io.belvinor.android.podcast.app.playback.state.PlayerMode
import io.belvinor.android.podcast.app.station.StationService
import io.belvinor.android.podcast.model.podcastTitle
import io.belvinor.android.podcast.model.title
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.time.toMillis

class MediaSessionHandler private constructor(
    context: Context,
    private val player: Player,
) {

    companion object {

        /**
         * Assigned only in start. Calling setCurrentEpisode or currentSessionToken before start
         * throws UninitializedPropertyAccessException.
         */
        private lateinit var instance: MediaSessionHandler

        fun start(context: Context, player: Player) {
            // Listeners and the session callback are attached before the instance is published.
            val handler = MediaSessionHandler(context, player)
                .also(MediaSessionHandler::attachPlayer)
            instance = handler
        }

        fun setCurrentEpisode(wrapper: EpisodeWrapper?) {
            instance.setEpisode(wrapper)
        }

        fun currentSessionToken(): MediaSessionCompat.Token {
            return instance.fetchSessionToken()
        }
    }

    /**
     * Compared with == in setEpisode, so setting an equal wrapper again changes nothing.
     */
    private var currentEpisode: EpisodeWrapper? = null
    private var isPlaying: Boolean = false
    private var position: Long = 0
    private val mediaSession = MediaSessionCompat(context, "CosmosHeadsetHandler")
    /**
     * Holds the last values so that each push rebuilds the complete metadata: title, artist and
     * album from the episode, and duration from progress ticks.
     */
    private val metadataHolder = MetadataHolder()

    private fun fetchSessionToken(): MediaSessionCompat.Token {
        return mediaSession.sessionToken
    }

    @SuppressLint("CheckResult")
    private fun attachPlayer() {
        player.controller().apply {
            addPlayWhenReadyListener(this@MediaSessionHandler::updatePlayOrPause)
            // Every progress tick pushes both a new playback state and a full metadata object.
            addProgressListener { position, duration ->
                setPosition(position)
                updateDurationMetadata(duration)
            }
        }

        // Registering the callback also marks the session active, before any episode has been set.
        registerMediaCallback()
    }

    private fun registerMediaCallback() {
        mediaSession.setCallback(object : MediaSessionCompat.Callback() {
            override fun onPause() {
                player.controller().setPlayWhenReady(false)
            }

            override fun onPlay() {
                player.controller().setPlayWhenReady(true)
            }

            // Outside station mode, skip commands are accepted but do nothing, although
            // pushPlaybackState always advertises both skip actions.
            override fun onSkipToNext() {
                if (player.mode() == PlayerMode.STATION) {
                    StationService.getNextEpisode()
                }
            }

            override fun onSkipToPrevious() {
                if (player.mode() == PlayerMode.STATION) {
                    StationService.getPrevEpisode()
                }
            }

            override fun onSeekTo(pos: Long) {
                player.controller().seekTo(pos)
            }
        })
        mediaSession.isActive = true
    }

    private fun setSessionActive(active: Boolean) {
        // Writes only when the flag actually changes; for example, active=true on an already
        // active session does nothing.
        if (mediaSession.isActive == active.not()) {
            mediaSession.isActive = active
        }
    }

    private fun updateDurationMetadata(duration: Long) {
        // Converted with toMillis, the same conversion pushPlaybackState applies to position.
        metadataHolder.duration = duration.toMillis()
        pushMetadata()
    }

    private fun pushMetadata() {
        // The string keys are the MediaMetadataCompat title, artist, album and duration keys. A
        // null field is left out of the built metadata rather than written.
        mediaSession.setMetadata(
            MediaMetadataCompat.Builder()
                .apply {
                    metadataHolder.run {
                        title?.let { putString("android.media.metadata.TITLE", it) }
                        artist?.let { putString("android.media.metadata.ARTIST", it) }
                        album?.let { putString("android.media.metadata.ALBUM", it) }
                        duration?.let { putLong("android.media.metadata.DURATION", it) }
                    }
                }
                .build(),
        )
    }

    private fun updatePlayOrPause(playing: Boolean) {
        this.isPlaying = playing
        pushPlaybackState()
    }

    private fun setPosition(position: Long) {
        this.position = position
        pushPlaybackState()
    }

    private fun pushPlaybackState() {
        // The state is only ever playing or paused. It carries the last position from the progress
        // listener and the controller's current speed.
        mediaSession.setPlaybackState(
            PlaybackStateCompat
                .Builder()
                .setActions(
                    PlaybackStateCompat.ACTION_PLAY or
                            PlaybackStateCompat.ACTION_PAUSE or
                            PlaybackStateCompat.ACTION_PLAY_PAUSE or
                            PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                            PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                            PlaybackStateCompat.ACTION_SEEK_TO,
                )
                .setState(
                    if (isPlaying) {
                        PlaybackStateCompat.STATE_PLAYING
                    } else {
                        PlaybackStateCompat.STATE_PAUSED
                    },
                    position.toMillis(),
                    player.controller().speed,
                )
                .build(),
        )
    }

    private fun setEpisode(episode: EpisodeWrapper?) {
        if (currentEpisode == episode) return
        currentEpisode = episode
        // A non-null episode reloads the holder, which also clears duration until the next
        // progress tick. It then pushes the metadata and activates the session.
        episode?.run {
            metadataHolder.load(this)
            pushMetadata()
            setSessionActive(true)
        }
        // A null episode deactivates the session but leaves the last metadata set on it.
        if (episode == null) {
            setSessionActive(false)
        }
    }

    /**
     * Only duration has a public setter, because updateDurationMetadata writes it directly.
     */
    private class MetadataHolder {
        var title: String? = null
            private set
        var artist: String? = null
            private set
        var album: String? = null
            private set
        var duration: Long? = null

        private fun clear() {
            title = null
            artist = null
            album = null
            duration = null
        }

        fun load(epiWrapper: EpisodeWrapper) {
            clear()
            title = epiWrapper.title
            artist = epiWrapper.podcastTitle
            // The podcast title fills both the artist and the album fields.
            album = epiWrapper.podcastTitle
        }
    }
}
