package app.rx.ext

import io.reactivex.Observable

/**
 * Thin extension wrapper that passes the receiver unchanged to Observable.fromIterable.
 */
fun <T> Iterable<T>.toObservable(): Observable<T> = Observable.fromIterable(this)
