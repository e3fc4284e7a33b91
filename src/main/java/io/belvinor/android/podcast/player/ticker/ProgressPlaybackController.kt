/*
 * Plays audio through ExoPlayer and reports state, buffering and progress in seconds to
 * PlaybackProgressListener objects. The player's own listener starts or stops the Ticker as
 * playWhenReady changes, pauses on STATE_ENDED and reports buffering on each state change. While
 * it runs, the ticker polls position and duration and schedules itself at the next whole second.
 * New listeners get a full state snapshot when they register.
 */
package io.belvinor.android.podcast.player.ticker

import android.content.Context
import android.text.format.DateUtils
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import io.belvinor.android.podcast.player.progress.PlaybackControl
import io.belvinor.android.podcast.player.progress.PlaybackProgressListener

class ProgressPlaybackController(
    private val context: Context
) : PlaybackControl {

    var url: String? = null
        private set
    private val player by lazy { buildPlayer() }
    /**
     * Caller's flag from startOrPause, echoed to listeners as the second argument of
     * onStateChanged.
     */
    private var playWhenReady = false

    private fun buildPlayer(): ExoPlayer = ExoPlayer.Builder(context)
        .build()
        .apply {
            setAudioAttributes(AudioAttributes.DEFAULT, false)
            setHandleAudioBecomingNoisy(true)
            addListener(object : Player.Listener {

                private var lastState: Int? = null
                private var lastPlayWhenReady: Boolean? = null

                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    if (lastPlayWhenReady != playWhenReady) {
                        lastPlayWhenReady = playWhenReady
                        // Progress ticks run only while the player wants to play.
                        ticker.setRunning(playWhenReady)
                        listeners.toList().forEach {
                            it.onStateChanged(
                                (playWhenReady),
                                this@ProgressPlaybackController.playWhenReady
                            )
                        }
                    }
                    if (lastState == null || lastState != playbackState) {
                        lastState = playbackState
                        if (playbackState == Player.STATE_ENDED) {
                            // Pausing on end also stops the ticker, through the playWhenReady
                            // change this triggers.
                            this@ProgressPlaybackController.startOrPause(false)
                        }
                        listeners.toList().forEach {
                            // Sent on every state change, so listeners also learn when buffering
                            // stops.
                            it.onBufferingChanged(playbackState == Player.STATE_BUFFERING)
                        }
                    }
                }
            })
        }

    /**
     * Integer division truncates: 2300 ms gives 2.
     */
    private fun Long.millis2Sec() = this / 1000

    // Reports progress in seconds and schedules the next tick at the next whole second
    private val ticker = Ticker {
        val pos = player.currentPosition
        val posSec = pos.millis2Sec()
        val durSec = player.duration.millis2Sec()
        listeners.toList().forEach {
            it.onProgress(posSec, durSec)
        }
        // At pos 2300 ms the delay is 1000 - 300 = 700 ms, so the next tick lands at 3000 ms.
        return@Ticker DateUtils.SECOND_IN_MILLIS - pos % DateUtils.SECOND_IN_MILLIS
    }

    /**
     * Sends url, progress, state and buffering in that order, covering what the live callbacks
     * report.
     */
    private fun sendState(listener: PlaybackProgressListener) {
        listener.onUrlChanged(url)
        listener.onProgress(
            player.currentPosition.millis2Sec(),
            player.duration.millis2Sec()
        )
        listener.onStateChanged(player.playWhenReady, playWhenReady)
        listener.onBufferingChanged(player.playbackState == Player.STATE_BUFFERING)
    }

    override fun isPlaying(): Boolean {
        // True while buffering too, since it reads playWhenReady rather than actual output.
        return player.playWhenReady
    }

    override fun startOrPause(play: Boolean, playWhenReady: Boolean) {
        // seekTo(0L) is called only when playing with currentPosition at or past duration, the values reported as
        // position and duration.
        if (play && player.currentPosition >= player.duration) {
            player.seekTo(0L)
        }
        this.playWhenReady = playWhenReady
        player.playWhenReady = play
    }

    override fun addListener(listener: PlaybackProgressListener): () -> Unit {
        // The snapshot is sent before the listener joins the set.
        sendState(listener)
        listeners.add(listener)
        return {
            listeners.remove(listener)
        }
    }

    private val listeners = mutableSetOf<PlaybackProgressListener>()
}
