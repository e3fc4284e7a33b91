/*
 * Runs Rx requests one at a time: the active subscription's Disposable marks the controller busy,
 * and later requests wait in a queue. Success, error or disposal triggers doFinally, which
 * disposes and clears the slot and then starts the first queued request.
 */
package io.belvinor.android.podcast.utils.view.decoration

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class RequestController {

  private val pendingRequests = mutableListOf<() -> Unit>()
  private var disposable: Disposable? = null

  fun requestObservable(request: () -> Single<*>) {
    if (isIdle) {
      startObservable(request)
    } else {
      pendingRequests.add {
        startObservable(request)
      }
    }
  }

  /**
   * Drops the request when another one is running.
   */
  fun requestObservableIfIdle(request: () -> Single<*>) {
    if (isIdle) {
      startObservable(request)
    }
  }

  fun requestCompletable(request: () -> Completable) {
    if (isIdle) {
      startCompletable(request)
    } else {
      pendingRequests.add {
        startCompletable(request)
      }
    }
  }

  fun replaceWithObservable(request: () -> Single<*>) {
    // Puts the request at the head of the queue. dispatchNext then disposes any running request,
    // and that request's doFinally starts this one.
    pendingRequests.add(0) {
      startObservable(request)
    }
    dispatchNext()
  }

  fun replaceWithCompletable(request: () -> Completable) {
    pendingRequests.add(0) {
      startCompletable(request)
    }
    dispatchNext()
  }

  private fun startObservable(request: () -> Single<*>) {
    request()
      .doFinally { onObservableFinished() }
      .doOnSubscribe { disposable = it }
      .subscribe()
  }

  private fun startCompletable(request: () -> Completable) {
    request()
      .doFinally { onCompletableFinished() }
      .doOnSubscribe { disposable = it }
      .subscribe()
  }

  private fun onObservableFinished() {
    dispatchNext()
  }

  private fun onCompletableFinished() {
    dispatchNext()
  }

  private fun dispatchNext() {
    // Clears the field before dispose, so the nested dispatchNext from doFinally sees the
    // controller as idle.
    disposable.also { disposable = null }?.apply {
      if (!isDisposed) {
        dispose()
      }
    }

    if (isIdle) {
      pendingRequests.removeFirstOrNull()?.invoke()
    }
  }

  private val isIdle get() = disposable == null
}
