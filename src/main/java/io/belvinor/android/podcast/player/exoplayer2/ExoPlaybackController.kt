/*
 * Plays a podcast URL through ExoPlayer and forwards its state to PlaybackListener objects. load
 * builds an HTTP progressive source with the user agent from UserAgentUtils, prepares the lazily
 * built player and starts playback from position zero. The player's own listener reports changes
 * to playWhenReady and detects the ended state, pausing and then calling onEnded. New listeners
 * get the current state replayed when they register, and they keep a function that removes them.
 */
package io.belvinor.android.podcast.player.exoplayer2

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import io.belvinor.android.podcast.player.control.PlaybackController
import io.belvinor.android.podcast.player.control.PlaybackController.PlaybackListener
import io.belvinor.android.podcast.utils.format.UserAgentUtils

class ExoPlaybackController(
    private val context: Context
) : PlaybackController {

    private val player by lazy { buildPlayer() }
    /**
     * Caller's flag from startOrPause, passed to listeners as the second argument and kept
     * separate from the player's own playWhenReady.
     */
    private var playWhenReady = false
    private val listeners = mutableSetOf<PlaybackListener>()

    private fun buildPlayer() = ExoPlayer.Builder(context)
        .build()
        .apply {
            setAudioAttributes(AudioAttributes.DEFAULT, false)
            setHandleAudioBecomingNoisy(true)
            addListener(object : Player.Listener {

                private var lastState: Int? = null
                // Null at first, so the first callback always notifies listeners.
                private var lastPlayWhenReady: Boolean? = null

                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    if (lastPlayWhenReady != playWhenReady) {
                        lastPlayWhenReady = playWhenReady
                        // Iterating a copy lets a listener remove itself during the callback.
                        listeners.toList().forEach {
                            it.onPlaybackChanged((playWhenReady), this@ExoPlaybackController.playWhenReady)
                        }
                    }
                    if (lastState == null || lastState != playbackState) {
                        lastState = playbackState
                        // Reset on each state change, so ended is false again once the player
                        // leaves STATE_ENDED.
                        ended = playbackState == Player.STATE_ENDED
                        if (ended) {
                            startOrPause(false)
                            listeners.toList().forEach {
                                it.onEnded()
                            }
                        }

                    }
                }
            })
        }

    override fun startOrPause(play: Boolean, playWhenReady: Boolean) {
        if (play) {
            // Every play restarts from position zero, not only after the end.
            player.seekTo(0L)
        }
        this.playWhenReady = playWhenReady
        player.playWhenReady = play
    }

    override fun load(url: String) {
        val dataUataSourceFactory = DefaultDataSourceFactory(
            context,
            null,
            DefaultHttpDataSource.Factory().setUserAgent(UserAgentUtils.userAgent)
        )
        val source = ProgressiveMediaSource.Factory(dataUataSourceFactory)
            .createMediaSource(MediaItem.Builder().setUri(url).build())
        player.apply {
            setMediaSource(source)
            prepare()
        }
        startOrPause(true)
    }

    override fun addListener(listener: PlaybackController.PlaybackListener): () -> Unit {
        // Replays the current state before registering, which also builds the player if it does
        // not exist yet.
        listener.onPlaybackChanged(player.playWhenReady, playWhenReady)
        if (ended) listener.onEnded()
        listeners.add(listener)
        return {
            listeners.remove(listener)
        }
    }

    private var ended = false
}
