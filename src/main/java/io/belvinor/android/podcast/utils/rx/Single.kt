/*
 * Wraps the receiver in a Single that emits it to every subscriber.
 */
package io.belvinor.android.podcast.utils.rx

import io.reactivex.Single

fun <T> T.toSingle(): Single<T> {
    return Single.just(this)
}
