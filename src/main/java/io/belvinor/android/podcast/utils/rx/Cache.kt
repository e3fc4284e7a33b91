/*
 * Merges a cached value with a fresh result: the cache's value is emitted if it arrives first, and
 * the source's success emits its value and completes.
 */
package io.belvinor.android.podcast.utils.rx

import io.reactivex.Observable
import io.reactivex.Single

fun <T : Any> Single<T>.mergeWithCache(
        cacheSingle: Single<T>
): Observable<T> {
    return Observable.create<T> { emitter ->
        val disposable = cacheSingle
                .doOnSuccess { t ->
                    emitter.onNext(t)
                }
                .subscribe()
        // The source's success disposes the cache subscription first, so a late cache value does
        // not follow the fresh one; a source error ends the stream.
        val receiverDisposable = doOnSuccess { t ->
            disposable.let {
                if (!it.isDisposed) {
                    it.dispose()
                }
            }
            emitter.onNext(t)
            emitter.onComplete()
        }
                .doOnError {
                    emitter.onError(it)
                }
                .subscribe()
        emitter.setCancellable {
            disposable.dispose()
            receiverDisposable.dispose()
        }
    }
}
