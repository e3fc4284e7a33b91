/*
 * Runs an action on a chosen scheduler and reports completion on the main thread.
 */
package io.belvinor.android.podcast.utils.rx

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Starts at once on computation threads by default; disposing the handle cancels work not yet run.
 */
fun scheduleAction(scheduler: Scheduler = Schedulers.computation(), action: () -> Unit): Disposable =
    doSchedule(scheduler, action)
        .subscribe()


/**
 * Only builds the Completable; nothing runs until it is subscribed.
 */
fun doSchedule(scheduler: Scheduler, action: () -> Unit): Completable {
    return Completable
        .fromAction(action)
        .subscribeOn(scheduler)
        .observeOn(AndroidSchedulers.mainThread())
}
