/*
 * Base class for a countdown that ticks once per second on the Android main thread, driven by an
 * RxJava interval. Subclasses get onTick with the remaining count and onFinish at the end. Each
 * start disposes the previous run, so only one countdown is active at a time.
 */
package io.belvinor.android.podcast.player.exoplayer

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

abstract class CountdownTimer {

    protected var duration: Long = 0
        private set
    var remaining: Long = -1
        private set

    private var timer: Disposable? = null

    fun start(durationMs: Long) {
        timer?.apply {
            if (!isDisposed) dispose()
        }
        timer = null
        if (durationMs > 0) {
            duration = durationMs
            // Emits the values 1 through durationMs, the first one at once and then one per
            // second, so durationMs = 3 gives the ticks 2, 1 and 0, followed by onFinish.
            timer = Observable
                .intervalRange(1, durationMs, 0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .doOnNext {
                    remaining = durationMs - it
                    onTick(remaining)
                }
                .doOnComplete {
                    onFinish()
                }
                .subscribe()
        } else {
            // A zero or negative duration only cancels the timer and reports -1 once. onFinish is
            // not called.
            remaining = -1
            onTick(remaining)
        }
    }

    protected abstract fun onTick(millisUntilFinished: Long)

    protected abstract fun onFinish()
}
