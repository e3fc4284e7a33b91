/*
 * Runs a write through Rx on Schedulers.single() while holding a fair ReentrantLock, and delivers
 * completion or the result on the Android main thread. The lock is taken on subscribe and released
 * in doFinally by scheduling the unlock on the same single scheduler. A ReentrantLock can only be
 * released by the thread that holds it.
 */
package io.belvinor.android.podcast.database.repository.episode.store

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.locks.ReentrantLock

/**
 * 写操作通过这个类加锁执行，保证同一时间只有一个写操作在进行。
 * 加锁与解锁都在同一个单线程调度器上完成。
 */
object WriteLocker {

  /**
   * true makes the lock fair, so waiting threads acquire it in arrival order.
   */
  private val lock = ReentrantLock(true)

  fun lockedCompletable(func: () -> Unit): Completable {
    val scheduler = Schedulers.single()
    return Completable.fromAction { func() }
        .doOnSubscribe { lock.lock() }
        .doFinally {
          Completable.fromAction {
            // unlock from a thread that does not hold the lock throws
            // IllegalMonitorStateException, so the release is skipped there.
            if (lock.isHeldByCurrentThread) lock.unlock()
          }.subscribeOn(scheduler).subscribe()
        }
        .subscribeOn(scheduler)
        .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Same locking as lockedCompletable, but emits singleFunc's result on the main thread.
   */
  fun <RESULT> lockedSingle(singleFunc: () -> RESULT): Single<RESULT> {
    val scheduler = Schedulers.single()
    return Single.fromCallable { singleFunc() }
        .doOnSubscribe { lock.lock() }
        .doFinally {
          Completable.fromAction {
            if (lock.isHeldByCurrentThread) lock.unlock()
          }.subscribeOn(scheduler).subscribe()
        }
        .subscribeOn(scheduler)
        .observeOn(AndroidSchedulers.mainThread())
  }
}
