/*
 * Loading phases of a list, covering the initial load, loading more after and loading before.
 */
package io.belvinor.android.podcast.utils.view.decoration

enum class LoadState {

  LOADING,
  EMPTY,
  ERROR,

  LOAD_MORE_LOADING,
  LOAD_MORE_ERROR,
  LOAD_MORE_DONE,

  LOAD_BEFORE_LOADING,
  LOAD_BEFORE_ERROR,
  LOAD_BEFORE_DONE,

  DONE;

  /**
   * Returns false only for the three DONE states, so EMPTY and ERROR still count as active.
   */
  fun isActive() =
    when (this) {
      DONE, LOAD_BEFORE_DONE, LOAD_MORE_DONE -> false
      else -> true
    }
}
