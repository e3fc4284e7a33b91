package io.belvinor.android.podcast.player.ticker

import android.content.Context
import android.text.format.DateUtils
import f.d.a.a.f2
import f.d.a.a.l2.p
import f.d.a.a.s1
import io.belvinor.android.podcast.player.progress.PlaybackControl
import io.belvinor.android.podcast.player.progress.PlaybackProgressListener

class ProgressPlaybackController(
    private val context: Context
) : PlaybackControl {

    var url: String? = null
        private set
    private val player by lazy { buildPlayer() }
    private var playWhenReady = false

    private fun buildPlayer(): f2 = f2.b(context)
        .x()
        .apply {
            F0(p.a, false)
            G0(true)
            h0(object : s1.e {

                private var lastState: Int? = null
                private var lastPlayWhenReady: Boolean? = null

                override fun H(playWhenReady: Boolean, playbackState: Int) {
                    // The null starting value makes the first callback always notify and start or
                    // stop the ticker.
                    if (lastPlayWhenReady != playWhenReady) {
                        lastPlayWhenReady = playWhenReady
                        // Progress ticks run only while the incoming playWhenReady flag is true.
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
                        // 4 is the ended playback state
                        if (playbackState == 4) {
                            // Pauses on end; listeners are still told below that buffering is off.
                            this@ProgressPlaybackController.startOrPause(false)
                        }
                        listeners.toList().forEach {
                            // 2 is the buffering playback state
                            it.onBufferingChanged(playbackState == 2)
                        }
                    }
                }
            })
        }

    /**
     * Integer division truncates, so 1999 ms becomes 1.
     */
    private fun Long.millis2Sec() = this / 1000

    // Reports progress in seconds and schedules the next tick at the next whole second
    private val ticker = Ticker {
        val pos = player.q()
        val posSec = pos.millis2Sec()
        val durSec = player.s0().millis2Sec()
        listeners.toList().forEach {
            it.onProgress(posSec, durSec)
        }
        // E.g. at 3400 ms this reports 3 and waits 600 ms, landing on 4000 ms.
        return@Ticker DateUtils.SECOND_IN_MILLIS - pos % DateUtils.SECOND_IN_MILLIS
    }

    private fun sendState(listener: PlaybackProgressListener) {
        listener.onUrlChanged(url)
        listener.onProgress(
            player.q().millis2Sec(),
            player.s0().millis2Sec()
        )
        listener.onStateChanged(player.t0(), playWhenReady)
        listener.onBufferingChanged(player.v0() == 2)
    }

    override fun isPlaying(): Boolean {
        return player.t0()
    }

    override fun startOrPause(play: Boolean, playWhenReady: Boolean) {
        // w(0L) is called only when playing with q() at or past s0(), the values reported as
        // position and duration.
        if (play && player.q() >= player.s0()) {
            player.w(0L)
        }
        this.playWhenReady = playWhenReady
        player.I0(play)
    }

    override fun addListener(listener: PlaybackProgressListener): () -> Unit {
        // A new listener first receives url, progress, state and buffering, so it needs no
        // separate query.
        sendState(listener)
        listeners.add(listener)
        return {
            listeners.remove(listener)
        }
    }

    private val listeners = mutableSetOf<PlaybackProgressListener>()
}
