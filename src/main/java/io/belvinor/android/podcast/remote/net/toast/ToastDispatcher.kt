/*
 * Forwards toast text to one registered listener; with no listener set, toasts are dropped.
 */
package io.belvinor.android.podcast.remote.net.toast

object ToastDispatcher {
  private var toastListener: ((String) -> Unit)? = null

  /**
   * Replaces any listener set earlier.
   */
  fun setListener(listener: (String) -> Unit) {
    toastListener = listener
  }

  fun onReceivedToast(toast: String) {
    toastListener?.invoke(toast)
  }
}
