package io.belvinor.android.podcast.player.exoplayer

import h.b.m_2
import h.b.x.c.a
import h.b.y.b_2
import java.util.concurrent.TimeUnit

abstract class CountdownTimer {

    protected var duration: Long = 0
        private set
    /**
     * -1 means no countdown is running.
     */
    var remaining: Long = -1
        private set

    private var timer: b_2? = null

    /**
     * Any earlier timer is disposed first. A duration of zero or less gives one onTick(-1), no
     * onFinish, and leaves duration unchanged.
     */
    fun start(durationMs: Long) {
        timer?.apply {
            if (!c()) d()
        }
        timer = null
        if (durationMs > 0) {
            duration = durationMs
            timer = m_2
                .X(1, durationMs, 0, 1, TimeUnit.SECONDS, a.c())
                .A {
                    // Remaining is durationMs minus the emitted value, e.g. 10 and 3 give 7.
                    remaining = durationMs - it
                    onTick(remaining)
                }
                .w {
                    onFinish()
                }
                .h0()
        } else {
            remaining = -1
            onTick(remaining)
        }
    }

    protected abstract fun onTick(millisUntilFinished: Long)

    protected abstract fun onFinish()
}
