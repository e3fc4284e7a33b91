/*
 * Repeats an asynchronous check until it reports true, then calls onSuccess. If 10 seconds pass
 * since start, it calls onTimeout instead. Both a false result and an error lead to another
 * attempt, which is sent right away with no delay. start must come first because it sets the start
 * time. cancel disposes only the request that is currently in flight.
 */
package io.belvinor.android.podcast.app.payment.checkout.data

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import kotlin.math.abs

class PaymentPoller(
    private val requester: () -> Single<Boolean>,
    private val onSuccess: () -> Unit,
    private val onTimeout: () -> Unit
) {

  private var disposable: Disposable? = null
  private var startTime = 0L

  /**
   * Skips the call when the request is already disposed.
   */
  private fun dispose() {
    disposable
        ?.takeIf { !it.isDisposed }
        ?.dispose()
  }

  private fun subscribe() {
    // Drops the previous request so that at most one is outstanding.
    dispose()
    disposable = requester()
        .doOnSuccess { success ->
          if (success) {
            onSuccess()
          } else {
            retryOrTimeout()
          }
        }
        .doOnError { retryOrTimeout() }
        .subscribe()
  }

  // Requests again until 10 seconds have passed since start()
  private fun retryOrTimeout() {
    // For example, start at 1000 ms and check again at 11,001 ms: the difference is 10,001, which
    // exceeds 10,000, so it times out.
    if (abs(System.currentTimeMillis() - startTime) > 10 * 1000L) {
      onTimeout()
    } else {
      subscribe()
    }
  }

  /**
   * Returns this so the result can be stored straight after creating the poller.
   */
  fun start(): PaymentPoller {
    startTime = System.currentTimeMillis()
    subscribe()
    return this
  }

  fun cancel() {
    dispose()
  }

  companion object

}
