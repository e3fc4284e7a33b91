package io.belvinor.android.podcast.utils.view.decoration

import h.b.a
import h.b.s
import h.b.y.b_2
import io.belvinor.android.podcast.utils.list.removeFirstOrNull

/**
 * Runs one request at a time. Requests that arrive while busy queue in arrival order.
 */
class RequestController {

  private val pendingRequests = mutableListOf<() -> Unit>()
  private var disposable: b_2? = null

  fun requestObservable(request: () -> s<*>) {
    if (isIdle) {
      startObservable(request)
    } else {
      pendingRequests.add {
        startObservable(request)
      }
    }
  }

  /**
   * Dropped, not queued, when busy.
   */
  fun requestObservableIfIdle(request: () -> s<*>) {
    if (isIdle) {
      startObservable(request)
    }
  }

  fun requestCompletable(request: () -> a) {
    if (isIdle) {
      startCompletable(request)
    } else {
      pendingRequests.add {
        startCompletable(request)
      }
    }
  }

  fun replaceWithObservable(request: () -> s<*>) {
    // Disposes the running request before starting this one.
    dispatchNext()
    disposable = request().i { onReplaceObservable() }.C()
  }

  fun replaceWithCompletable(request: () -> a) {
    dispatchNext()
    disposable = request().h { onReplaceCompletable() }.v()
  }

  private fun startObservable(request: () -> s<*>) {
    disposable = request()
      .i { onObservableFinished() }
      .C()
  }

  private fun startCompletable(request: () -> a) {
    disposable = request()
      .h { onCompletableFinished() }
      .v()
  }

  private fun onObservableFinished() {
    dispatchNext()
  }

  private fun onCompletableFinished() {
    dispatchNext()
  }

  private fun onReplaceObservable() {
    dispatchNext()
  }

  private fun onReplaceCompletable() {
    dispatchNext()
  }

  /**
   * Clearing disposable first makes isIdle true, so the next queued request can start.
   */
  private fun dispatchNext() {
    disposable?.apply {
      if (!c()) {
        d()
      }
    }.also { disposable = null }

    if (isIdle) {
      pendingRequests.removeFirstOrNull()?.invoke()
    }
  }

  /**
   * Idle exactly when no disposable is held.
   */
  private val isIdle get() = disposable == null
}
