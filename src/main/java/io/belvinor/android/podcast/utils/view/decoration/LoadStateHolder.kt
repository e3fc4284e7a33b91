/*
 * Remembers the last LoadStatus and forwards each new one, with its callback, to the paging
 * listeners.
 */
package io.belvinor.android.podcast.utils.view.decoration

import io.belvinor.android.podcast.utils.view.paging.PagingListeners

class LoadStateHolder<T>(private val listeners: PagingListeners<T>) {

  var state: LoadStatus? = null
    private set

  fun setState(status: LoadStatus, callback: () -> Unit) {
    state = status
    listeners.dispatchStatus(status, callback)
  }

  /**
   * Dispatches the remembered status again; before the first setState nothing is sent.
   */
  fun replayState(callback: () -> Unit) {
    state?.let { listeners.dispatchStatus(it, callback) }
  }
}
