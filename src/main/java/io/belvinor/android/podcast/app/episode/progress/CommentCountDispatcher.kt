/*
 * Fans each count out to every registered listener in registration order; none is ever removed,
 * and a duplicate is called once per registration.
 */
package io.belvinor.android.podcast.app.episode.progress

import io.belvinor.android.podcast.app.comment.CommentCountView

class CommentCountDispatcher : CommentCountView {
  private val countListeners = mutableListOf<(Int) -> Unit>()

  override fun setCountListener(listener: (Int) -> Unit) {
    countListeners.add(listener)
  }

  override fun setCount(count: Int) {
    countListeners.forEach {
      it.invoke(count)
    }
  }
}
