/*
 * Wraps a comment with a mutable collapse state and a selection flag for display, while equality
 * and hash depend on the wrapped comment alone.
 */
package io.belvinor.android.podcast.model.wrapper.model

import io.belvinor.android.podcast.remote.model.Comment

class CommentWrapper(val raw: Comment) {

  /**
   * Starts as INVALID until a caller assigns a real state.
   */
  var state: CollapseState = CollapseState.INVALID

  var selected: Boolean = false

  /** The wrapped comment, under the name most callers read. */
  val comment: Comment
    get() = raw

  /**
   * State and selection are ignored, so wrappers of equal comments match even when only one is
   * selected.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as CommentWrapper

    if (raw != other.raw) return false

    return true
  }

  override fun hashCode(): Int {
    return raw.hashCode()
  }
}
