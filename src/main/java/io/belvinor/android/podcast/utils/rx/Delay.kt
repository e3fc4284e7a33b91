/*
 * Runs block once on the Android main thread after delayMillis milliseconds, returning to the
 * caller at once.
 */
package io.belvinor.android.podcast.utils.rx

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

fun runDelayed(delayMillis: Long, block: () -> Unit) {
    Single.just(Unit)
        .delay(delayMillis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        .doOnSuccess {
            block()
        }
        .subscribe()
}
