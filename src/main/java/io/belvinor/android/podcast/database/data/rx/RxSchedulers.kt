/*
 * Wraps blocking work in Rx types that run it on the io scheduler and deliver results on the
 * Android main thread, starting only once subscribed.
 */
package io.belvinor.android.podcast.database.data.rx

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal fun completableFromAction(action: () -> Unit): Completable {
    return Completable.fromAction { action() }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

internal fun <T> singleFromCallable(func: () -> T): Single<T> {
    return Single.fromCallable { func() }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
