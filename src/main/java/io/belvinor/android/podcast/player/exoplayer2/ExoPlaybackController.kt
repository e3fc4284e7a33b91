package io.belvinor.android.podcast.player.exoplayer2

import android.content.Context
import f.d.a.a.f2
import f.d.a.a.i1
import f.d.a.a.l2.p
import f.d.a.a.s1
import f.d.a.a.t2.p0
import f.d.a.a.x2.w
import f.d.a.a.x2.x
import io.belvinor.android.podcast.player.control.PlaybackController
import io.belvinor.android.podcast.player.control.PlaybackController.PlaybackListener
import io.belvinor.android.podcast.utils.format.UserAgentUtils

class ExoPlaybackController(
    private val context: Context
) : PlaybackController {

    private val player by lazy { buildPlayer() }
    private var playWhenReady = false
    private val listeners = mutableSetOf<PlaybackListener>()

    private fun buildPlayer() = f2.b(context)
        .x()
        .apply {
            F0(p.a, false)
            G0(true)
            h0(object : s1.e {

                private var lastState: Int? = null
                private var lastPlayWhenReady: Boolean? = null

                // Listeners hear only real changes; the null starting values make the first
                // callback always report.
                override fun H(playWhenReady: Boolean, playbackState: Int) {
                    if (lastPlayWhenReady != playWhenReady) {
                        lastPlayWhenReady = playWhenReady
                        // Iterates over a copy so a listener may remove itself while being
                        // notified.
                        listeners.toList().forEach {
                            it.onPlaybackChanged((playWhenReady), this@ExoPlaybackController.playWhenReady)
                        }
                    }
                    if (lastState == null || lastState != playbackState) {
                        lastState = playbackState
                        // 4 is the ended playback state
                        ended = playbackState == 4
                        if (ended) {
                            // On end, playback is paused first and only then is every listener
                            // told via onEnded.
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
            player.w(0L)
        }
        this.playWhenReady = playWhenReady
        player.I0(play)
    }

    override fun load(url: String) {
        val dataUataSourceFactory = w(
            context,
            null,
            x.b().d(UserAgentUtils.userAgent)
        )
        val source = p0.b(dataUataSourceFactory)
            .a(i1.c().u(url).a())
        player.apply {
            H0(source)
            A0()
        }
        startOrPause(true)
    }

    override fun addListener(listener: PlaybackController.PlaybackListener): () -> Unit {
        // A new listener gets the current state at once, and onEnded too if the last playback
        // ended.
        listener.onPlaybackChanged(player.t0(), playWhenReady)
        if (ended) listener.onEnded()
        listeners.add(listener)
        return {
            listeners.remove(listener)
        }
    }

    /**
     * Set by the state callback and stays true until the next state change.
     */
    private var ended = false
}
