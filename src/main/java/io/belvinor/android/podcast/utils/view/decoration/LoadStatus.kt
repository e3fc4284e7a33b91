/*
 * Pairs a LoadState with an optional error and retry action, both null until set.
 */
package io.belvinor.android.podcast.utils.view.decoration

class LoadStatus(val status: LoadState) {

  var error: Throwable? = null
  var retryAction: (() -> Unit)? = null
}
